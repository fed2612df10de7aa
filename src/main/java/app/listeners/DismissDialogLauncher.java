/*
 * Runnable that closes a dialog and then opens the stored Intent from the adapter's MainActivity.
 * Every kind value takes the same path, so kind only tells instances apart.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;

public final class DismissDialogLauncher implements Runnable {
   public final int kind;
   public final TestListAdapter adapter;
   public final Dialog dialog;
   public final Intent intent;

   public DismissDialogLauncher(TestListAdapter adapter, Dialog dialog, Intent intent,int kind) {
      this.kind=kind;
      this.adapter = adapter;
      this.dialog = dialog;
      this.intent = intent;
   }

   @Override
   public final void run() {
         switch (this.kind){
			 case 0: {
				 TestListAdapter adapter = this.adapter;
				 Dialog dialog = this.dialog;
				 // isShowing guards the dismiss, so a dialog that is already closed is not
				 // dismissed again before the activity starts.
				 if (dialog.isShowing()) {
					 dialog.dismiss();
				 }
				 adapter.activity.startActivity(intent);
				 break;
			 }
			 case 1: {
				 TestListAdapter adapter = this.adapter;
				 Dialog dialog = this.dialog;
				 if (dialog.isShowing()) {
					 dialog.dismiss();
				 }
				 adapter.activity.startActivity(intent);
				 break;
			 }
			 default: {
				 TestListAdapter adapter = this.adapter;
				 Dialog dialog = this.dialog;
				 if (dialog.isShowing()) {
					 dialog.dismiss();
				 }
				 adapter.activity.startActivity(intent);
				 break;
			 }
		 }
   }
}
