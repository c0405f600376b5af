/*
 * Shows a row or column of tappable text options in a popup below an anchor view and hands the
 * tapped label to an OptionSelectedListener. Each show call inflates layoutRes, fills its
 * popup_options_ll with one TextView per option, and replaces popupWindow with a new focusable
 * popup, so the field holds only the latest one. A tap calls the listener first and then dismisses
 * popupWindow.
 */
package app.calc.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talsarex.integralcalculator.R;

/**
 * Popup of options shown at a key; a tap on an option hands its label to the listener and closes
 * the popup.
 */
public class OptionsDialog {

    public interface OptionSelectedListener {
        void onSelected(String inputText);
    }

    public final Context context;
    public final int layoutRes;
    public final OptionSelectedListener listener;
    public PopupWindow popupWindow;

    public OptionsDialog(Context context, int layoutRes, OptionSelectedListener listener) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.listener = listener;
    }

    // Symbols and powers, in a row.
    public void showOptions(String[] options, View anchor) {
        show(options, anchor, LinearLayout.HORIZONTAL);
    }

    // Function names, which are longer, in a column.
    public void showFunctionOptions(String[] options, View anchor) {
        show(options, anchor, LinearLayout.VERTICAL);
    }

    private void show(String[] options, View anchor, int orientation) {
        View content = LayoutInflater.from(context).inflate(layoutRes, null);
        LinearLayout optionsLayout = content.findViewById(R.id.popup_options_ll);
        optionsLayout.setOrientation(orientation);
        // Focusable, so the popup takes key events such as back while it is shown.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (String option : options) {
            TextView optionView = new TextView(context);
            optionView.setText(option);
            optionView.setTextSize(18f);
            // Text size 18 is in scaled pixels, while the padding is in raw pixels and so looks
            // smaller on dense screens.
            optionView.setPadding(24, 16, 24, 16);
            optionView.setOnClickListener(v -> {
                listener.onSelected(option);
                popupWindow.dismiss();
            });
            optionsLayout.addView(optionView);
        }
        popupWindow.showAsDropDown(anchor);
    }
}
