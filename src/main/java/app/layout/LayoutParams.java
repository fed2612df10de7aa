/*
 * Child layout parameters that add anchor, gravity, keyline, inset-edge and behavior settings to
 * plain margins. The attribute constructor reads these by index from
 * Styleable.COORDINATOR_LAYOUT_PARAMS and, when a behavior class name is present, turns it into a
 * full class name, reflectively creates the Behavior and then calls its onAttachedToLayoutParams
 * with these parameters. The copy constructors take only size, and margins where the source has
 * them, from their argument; every extra field goes back to its default. isLayoutFlagSet exposes
 * the two inLayout flags by index.
 */
package app.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import res.Styleable;

import text.Strings;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class LayoutParams extends ViewGroup.MarginLayoutParams {
    public int anchorId;
    public int anchorGravity;
    /**
     * -1 means no keyline is set.
     */
    public int keyline;
    public Behavior behavior;
    /**
     * Only records that the behavior attribute is present: an empty name still sets it true while
     * behavior stays null; constructors without attributes leave it false.
     */
    public boolean behaviorResolved;
    public boolean inLayoutX;
    /**
     * Read through isLayoutFlagSet, inLayoutX with 0 and inLayoutY with 1.
     */
    public boolean inLayoutY;
    public int insetEdge;
    public int dodgeInsetEdge;
    public int insetLeft;
    public int insetTop;
    public int gravity;

    public View anchorView;
    public View dependencyView;
    /**
     * A fresh Rect is made in every constructor, so instances never share it.
     */
    public final Rect insetsRect;

    /**
     * Creates layout parameters from the given attributes. If a behavior class
     * is named there, it is instantiated and attached to these parameters.
     *
     * @param context The application environment
     * @param attrs   The set of attributes from which to extract the layout
     *                parameters' values
     */
    public LayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        gravity = Gravity.NO_GRAVITY;
        anchorGravity = Gravity.NO_GRAVITY;
        keyline = -1;
        anchorId = View.NO_ID;
        insetEdge = 0;
        dodgeInsetEdge = 0;
        insetsRect = new Rect();

        // The indices below must match the order of entries in the styleable array: 0 gravity, 1
        // anchor id, 2 anchor gravity, 3 behavior name, 4 dodge inset edge, 5 inset edge, 6
        // keyline.
        final TypedArray a = context.obtainStyledAttributes(attrs, Styleable.COORDINATOR_LAYOUT_PARAMS);
        gravity = a.getInteger(0, Gravity.NO_GRAVITY);
        anchorId = a.getResourceId(1, View.NO_ID);
        anchorGravity = a.getInteger(2, Gravity.NO_GRAVITY);
        keyline = a.getInteger(6, -1);
        insetEdge = a.getInt(5, 0);
        dodgeInsetEdge = a.getInt(4, 0);
        behaviorResolved = a.hasValue(3);
        if (behaviorResolved) {
            String name = a.getString(3);
            Behavior parsed;
            if (TextUtils.isEmpty(name)) {
                parsed = null;
            } else {
                // Example: ".MyBehavior" in package com.example.app becomes
                // com.example.app.MyBehavior; a name without any dot such as MyBehavior gets the
                // CoordinatorLayout.J prefix and a dot only when that prefix is non-empty, and a
                // dotted name is used unchanged.
                if (name.startsWith(".")) {
                    // Class name relative to the application package
                    name = context.getPackageName() + name;
                } else if (name.indexOf('.') < 0) {
                    // No package given: prefix the widget package, if one is set
                    String widgetPackage = CoordinatorLayout.J;
                    if (!TextUtils.isEmpty(widgetPackage)) {
                        name = widgetPackage + "." + name;
                    }
                }
                try {
                    // Per-thread cache of behavior constructors keyed by class name
                    ThreadLocal constructorCache = CoordinatorLayout.L;
                    Map constructors = (Map) constructorCache.get();
                    if (constructors == null) {
                        constructors = new HashMap<>();
                        constructorCache.set(constructors);
                    }
                    Constructor constructor = (Constructor) constructors.get(name);
                    if (constructor == null) {
                        // Loading with initialize false defers static initialisation to the first
                        // instantiation; getConstructor finds only a public constructor whose
                        // parameter types are those in CoordinatorLayout.K.
                        constructor = Class.forName(name, false, context.getClassLoader())
                                .getConstructor(CoordinatorLayout.K);
                        constructor.setAccessible(true);
                        constructors.put(name, constructor);
                    }
                    parsed = (Behavior) constructor.newInstance(context, attrs);
                } catch (Exception e) {
                    // A missing class, a missing constructor, a failing constructor or a wrong
                    // class type all end here, so inflation stops with the resolved class name in
                    // the message.
                    throw new RuntimeException(Strings.concat("Could not inflate Behavior subclass ", name), e);
                }
            }
            behavior = parsed;
        }
        // The TypedArray is recycled before the behavior callback runs and must not be read after
        // this point.
        a.recycle();
        if (behavior != null) {
            // Runs after every field has been set, so the behavior sees the final parameter
            // values.
            behavior.onAttachedToLayoutParams(this);
        }
    }

    public LayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        super(-2, -2);
        gravity = Gravity.NO_GRAVITY;
        anchorGravity = Gravity.NO_GRAVITY;
        keyline = -1;
        anchorId = View.NO_ID;
        insetEdge = 0;
        dodgeInsetEdge = 0;
        insetsRect = new Rect();
    }

    public LayoutParams(LayoutParams p) {
        // Only the size and margins of p are copied; its anchor, gravity, keyline, insets and
        // behavior are not carried over.
        super(p);
        gravity = Gravity.NO_GRAVITY;
        anchorGravity = Gravity.NO_GRAVITY;
        keyline = -1;
        anchorId = View.NO_ID;
        insetEdge = 0;
        dodgeInsetEdge = 0;
        insetsRect = new Rect();
    }

    public LayoutParams(ViewGroup.MarginLayoutParams p) {
        super(p);
        gravity = Gravity.NO_GRAVITY;
        anchorGravity = Gravity.NO_GRAVITY;
        keyline = -1;
        anchorId = View.NO_ID;
        insetEdge = 0;
        dodgeInsetEdge = 0;
        insetsRect = new Rect();
    }

    public LayoutParams(ViewGroup.LayoutParams p) {
        // A plain ViewGroup.LayoutParams source gives only width and height; margins start at 0.
        super(p);
        gravity = Gravity.NO_GRAVITY;
        anchorGravity = Gravity.NO_GRAVITY;
        keyline = -1;
        anchorId = View.NO_ID;
        insetEdge = 0;
        dodgeInsetEdge = 0;
        insetsRect = new Rect();
    }

    /**
     * Returns the flag stored for the given type.
     *
     * @param flag 0 or 1
     * @return the stored flag for type 0 or 1, {@code false} for any other type
     */
    public boolean isLayoutFlagSet(int flag) {

        switch (flag) {
            case 0:
                return inLayoutX;
            case 1:
                return inLayoutY;
            default:
                return false;
        }
    }

}
