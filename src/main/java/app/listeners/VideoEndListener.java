/*
 * When the native ad's video finishes playing, asks Test_Score_Analysis_Activity to load a fresh
 * native ad.
 */
package app.listeners;

import com.belrirex.englishtypingplus.Test_Score_Analysis_Activity;
import com.google.android.gms.ads.VideoController;

public final class VideoEndListener extends VideoController.VideoLifecycleCallbacks {
   public final Test_Score_Analysis_Activity activity;

   public VideoEndListener(Test_Score_Analysis_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onVideoEnd() {
      int flags = Test_Score_Analysis_Activity.NO_FLAGS;
      this.activity.loadNativeAd();
   }
}
