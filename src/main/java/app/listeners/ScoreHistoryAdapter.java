/*
 * Binds ScoreRecord items to row_items views for the score history list. The title, timer setting
 * and summary are copied directly. The extraInfo string is split at fixed character positions into
 * speed, unit and accuracy, and its length picks the positions. Rows whose title is one of the two
 * "Your Text Practice" titles show "Actual Speed" in place of accuracy.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.ScoreRecord;

import com.belrirex.englishtypingplus.R;
import com.belrirex.englishtypingplus.Your_Score_History_Activity;

import java.util.ArrayList;
import java.util.Objects;

public final class ScoreHistoryAdapter extends ArrayAdapter {
    public final Your_Score_History_Activity context;
    public final int mResource;
    public ScoreHistoryAdapter(Your_Score_History_Activity context, ArrayList arrayList) {
        // The adapter is raw, so every item must be a ScoreRecord; any other type makes the casts
        // in getView throw.
        super(context, R.layout.row_items, arrayList);
        this.context = context;
        mResource = R.layout.row_items;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View convertView = view;
        ViewGroup parent = viewGroup;
        // A recycled row view is reused when one is given. A new one is inflated without attaching
        // it, because the list adds it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(mResource, parent, false);
        }

        TextView textView1 = convertView.findViewById(R.id.time_calc);
        TextView textView2 = convertView.findViewById(R.id.time_type);
        TextView textView3 = convertView.findViewById(R.id.Textt3);
        TextView textView4 = convertView.findViewById(R.id.Text_Wpm);
        TextView textView5 = convertView.findViewById(R.id.wpm_word_text);
        TextView textView6= convertView.findViewById(R.id.acc_text);

        ScoreRecord record = (ScoreRecord) getItem(position);
        // A null item throws NullPointerException here, so the row fails to bind rather than
        // showing blanks.
        Objects.requireNonNull(record);
        textView1.setText(record.title);

        ScoreRecord record2 = (ScoreRecord) getItem(position);
        Objects.requireNonNull(record2);
        textView2.setText(record2.timerSetting);

        ScoreRecord record3 = (ScoreRecord) getItem(position);
        Objects.requireNonNull(record3);
        textView3.setText(record3.summary);

        ScoreRecord record4 = (ScoreRecord) getItem(position);
        Objects.requireNonNull(record4);
        String details = record4.extraInfo;

        String wpm;
        String mode;
        String accuracy;

        // A null extraInfo throws at this call.
        int length = details.length();

        // speed, unit and accuracy sit at fixed offsets that depend on the digit counts
        if (length == 24){
            // For length 24, both numbers have two digits: speed is at 0–1, the unit at 3–5 and
            // accuracy at 12–13.
            wpm = details.substring(0, 2);
            mode = details.substring(3, 6);
            accuracy = details.substring(12, 14)+"% Accuracy";
        } else if (length == 25) {
            // At length 25, either speed or accuracy has three digits. A space at index 2 means
            // speed stopped after two digits.
            String checker = String.valueOf(details.charAt(2));
            if (checker.equals(" ")){
                //two-digit speed, three-digit accuracy
                wpm = details.substring(0, 2);
                mode = details.substring(3, 6);
                accuracy = details.substring(12, 15)+"% Accuracy";
            }
            else {
                //three-digit speed, two-digit accuracy
                wpm = details.substring(0, 3);
                mode = details.substring(4, 7);
                accuracy = details.substring(13, 15)+"% Accuracy";
            }
        } else if (length == 26) {
            // For length 26, both numbers have three digits, so each offset moves right by one
            // compared with the 24-character layout.
            wpm = details.substring(0, 3);
            mode = details.substring(4, 7);
            accuracy = details.substring(13, 16)+"% Accuracy";
        } else {
            // Any other length, including an empty string, shows the placeholder speed, unit and
            // accuracy.
            wpm = "00";
            mode = "WPM";
            accuracy = "00% Accuracy";
        }
        textView4.setText(wpm);
        textView6.setText(accuracy);
        textView5.setText(mode);

        ScoreRecord record5 = (ScoreRecord) getItem(position);
        Objects.requireNonNull(record5);
        String title = record5.title;
        ScoreRecord record6 = (ScoreRecord) getItem(position);
        Objects.requireNonNull(record6);

        // This replaces the accuracy text set above, so for these titles the parsed accuracy is
        // never shown.
        if (title.equals("Your Text Practice (New)") || record6.title.equals("Your Text Practice (Old)")) {
            textView6.setText("Actual Speed");
        }

        return convertView;
    }
}
