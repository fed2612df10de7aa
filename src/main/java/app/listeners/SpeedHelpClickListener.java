/*
 * Shows one of three help dialogs explaining how a speed figure is calculated, chosen by the index
 * fixed at construction.
 */
package app.listeners;

import android.view.View;

import com.belrirex.englishtypingplus.Test_Score_Analysis_Activity;

public final class SpeedHelpClickListener implements View.OnClickListener {
   public final int index;
   public final Test_Score_Analysis_Activity activity;

   public SpeedHelpClickListener(Test_Score_Analysis_Activity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Test_Score_Analysis_Activity t=this.activity;
	  // Indices 0 to 2 and 3 to 5 give the same three texts (actual, net, gross). Any index
	  // outside 0 to 4 falls through to the gross text.
	  switch (index){
		  case 0:{
			  t.showAlertDialog("How Calculate Actual Speed?", "* WPM = Total Typed Words / Minutes.\n" +
				"* Accuracy = (Correct Typed Words x 100) / Total Typed Words.");
			  break;
		  }
		  case 1:{
			  // Worked example for net: 250 correct characters in 2 minutes gives (250/5)/2 = 25
			  // WPM and 250/2 = 125 CPM.
			  t.showAlertDialog("How Calculate Net Speed?", "* WPM = (Total Correct Typed Characters/5) / Minutes.\n" +
				"* CPM = (Total Correct Typed Characters) / Minutes.");
			  break;
		  }
		  case 2:{
			  // Gross counts all typed characters, so 300 characters in 2 minutes gives 30 WPM,
			  // 150 CPM and 9000 KPH.
			  t.showAlertDialog("How Calculate Gross Speed?", "* WPM = (Total Typed Characters/5) / Minutes.\n" +
				"* CPM = (Total Typed Characters) / Minutes. (KPH = 60 x CPM)");
			  break;
		  }
		  case 3:{
			  t.showAlertDialog("How Calculate Actual Speed?", "* WPM = Total Typed Words / Minutes.\n" +
				"* Accuracy = (Correct Typed Words x 100) / Total Typed Words.");
			  break;
		  }
		  case 4:{
			  t.showAlertDialog("How Calculate Net Speed?", "* WPM = (Total Correct Typed Characters/5) / Minutes.\n" +
				"* CPM = (Total Correct Typed Characters) / Minutes.");
			  break;
		  }
		  default:{
			  t.showAlertDialog("How Calculate Gross Speed?", "* WPM = (Total Typed Characters/5) / Minutes.\n" +
				"* CPM = (Total Typed Characters) / Minutes. (KPH = 60 x CPM)");
			  break;
		  }
	  }
      
   }
}
