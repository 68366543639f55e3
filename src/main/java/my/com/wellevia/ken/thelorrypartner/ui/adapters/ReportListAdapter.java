/*
 * Builds the views for a spinner of incident types. Drop-down rows show the list's strings, and
 * the closed spinner shows either a fixed prompt or text set by the caller. Both views reuse the
 * report list-item layout. The closed view ignores the list, so the caller must push the chosen
 * label through setCurrentSelectedText.
 */
package my.com.wellevia.ken.thelorrypartner.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.R;

public class ReportListAdapter
        extends ArrayAdapter<String> {
    private Context context;
    private List<String> list;
    /**
     * Label for the closed spinner whenever the selection is not position 0. It stays "" until
     * setCurrentSelectedText is called.
     */
    private String mCustomText = "";

    public ReportListAdapter(Context context,
                             int id,
                             List<String> spinnerList) {
        super(context, id, spinnerList);
        this.list = spinnerList;
        this.context = context;
    }


    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        // Drop-down rows and the closed spinner view are built by separate methods because they
        // show different text.
        return getCustomDropDownView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomSelectedView(pos, cnvtView, prnt);
    }

    private View getCustomSelectedView(int position, View cnvtView, ViewGroup prnt) {
        // A new view is inflated on every call, and cnvtView is not reused.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mySpinner = inflater.inflate(R.layout.list_item_report, prnt, false);
        TextView main_text = (TextView) mySpinner.findViewById(R.id.tv_issue);
        ImageView bullet = (ImageView) mySpinner.findViewById(R.id.iv_circle);
        bullet.setVisibility(View.GONE);

        // Position 0 acts as the prompt, so it shows fixed text. Any other position shows
        // mCustomText rather than list.get(position).
        if (position == 0) {
            main_text.setText("- Incident Type -");
        } else {
            main_text.setText(mCustomText);
        }

        return mySpinner;
    }

    private View getCustomDropDownView(int position, View cnvtView, ViewGroup prnt) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mySpinner = inflater.inflate(R.layout.list_item_report, prnt, false);
        TextView main_text = (TextView) mySpinner.findViewById(R.id.tv_issue);
        main_text.setText(list.get(position));


        ImageView bullet = (ImageView) mySpinner.findViewById(R.id.iv_circle);
        // Only the prompt row at index 0 hides its bullet, so every real option keeps the bullet
        // from the layout.
        if (position == 0) {
            bullet.setVisibility(View.GONE);
        }

        return mySpinner;
    }

    /**
     * Stores the label and notifies the adapter so the spinner redraws its closed view with the
     * new text.
     */
    public void setCurrentSelectedText(String text) {
        mCustomText = text;
        notifyDataSetChanged();
    }
}
