/*
 * Static pass-through helpers for platform calls: building WindowInsets through
 * WindowInsets.Builder, recording styled-attribute data on a CoordinatorLayout or RecyclerView,
 * and setting or clearing the app's notification delegate. Each method forwards its arguments to
 * one platform call and keeps no state. For insets, a caller gets a builder from createBuilder or
 * createBuilderFrom, applies each inset type to that same builder, then builds it.
 */
package app.layout;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CompatHelper {
    public static WindowInsets.Builder createBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder createBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    /**
     * Each apply method changes the passed builder in place and drops the builder the setter
     * returns, so every inset type must go onto the one builder before it is built.
     */
    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void applyMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void applyTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    /**
     * The default style attribute is fixed to the CoordinatorLayout style attribute and the
     * default style resource to 0, while saveStyleableAttributes takes its default style from the
     * caller.
     */
    public static void saveStyleableAttributesForCoordinatorLayout(CoordinatorLayout coordinatorLayout,
            Context context, int[] attrs, AttributeSet attrSet, TypedArray a) {
        coordinatorLayout.saveAttributeDataForStyleable(context, attrs, attrSet, a,
                androidx.coordinatorlayout.R.attr.coordinatorLayoutStyle, 0);
    }


    public static void saveStyleableAttributes(RecyclerView recyclerView, Context context, int[] attrs,
            AttributeSet attrSet, TypedArray a, int defStyle) {
        recyclerView.saveAttributeDataForStyleable(context, attrs, attrSet, a,
                defStyle, 0);
    }

    /**
     * Lets a fixed package post notifications on this app's behalf; clearNotificationDelegate
     * passes null to remove that permission.
     */
    public static void enableGmsNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }
}
