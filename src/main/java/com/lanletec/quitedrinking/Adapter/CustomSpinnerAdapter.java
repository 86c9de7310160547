/*
 * Supplies spinner rows from a list of label/value models, with a compact closed view and a styled
 * drop-down row. getView, used for the closed spinner, delegates to getDView, while
 * getDropDownView delegates to getCView for each entry in the open list. Both inflate a new row on
 * every call, using the inflater fetched once in the constructor, and read the model at that
 * position. Item ids are simply the positions.
 */
package com.lanletec.quitedrinking.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.lanletec.quitedrinking.Model.SpinnerRowModel;
import com.lanletec.quitedrinking.R;

import java.util.ArrayList;

public class CustomSpinnerAdapter extends BaseAdapter  implements SpinnerAdapter {
    private final Context context;
    private ArrayList<SpinnerRowModel> list;
    LayoutInflater inflater;
    private boolean isBlackTheme;

    public CustomSpinnerAdapter(Context context, ArrayList<SpinnerRowModel> list, boolean isBlackTheme) {
        this.context = context;
        this.list = list;
        this.isBlackTheme = isBlackTheme;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        return getDView(position, view, parent);
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent)
    {
        return getCView(position, view, parent);
    }



    /**
     * Builds one row of the open list. The value text is hidden when it is empty or blank. The
     * selected model gets the startcolor background with white text, and every other model gets a
     * white background with black text.
     */
    public View getCView(int position, View view, ViewGroup parent) {

        final View row;

        row = inflater.inflate(R.layout.row_custom_spinner_item_open, parent, false);
        LinearLayout linMain = row.findViewById(R.id.linMain);
        TextView textTitle = row.findViewById(R.id.textTitle);
        TextView textValue = row.findViewById(R.id.textTitleValue);
        ImageView imgArrow = row.findViewById(R.id.imgArrow);

        // trim() makes a value of only spaces count as empty, so such a row shows just its label.
        if (list.get(position).getValue().trim().length() > 0) {
            textValue.setVisibility(View.VISIBLE);
        } else {
            textValue.setVisibility(View.GONE);
        }

        linMain.setBackgroundColor(list.get(position).isSelected() ?
                context.getResources().getColor(R.color.startcolor) : context.getResources().getColor(R.color.white));
        textTitle.setTextColor(list.get(position).isSelected() ?
                context.getResources().getColor(R.color.white):context.getResources().getColor(R.color.black));
        textTitle.setText(list.get(position).getLabel());
        textValue.setTextColor(list.get(position).isSelected() ?
                context.getResources().getColor(R.color.white) :context.getResources().getColor(R.color.black));
        textValue.setText(list.get(position).getValue());

        return row;
    }

    /**
     * Builds the closed-spinner row from label and value only, with no selection colors and no
     * hiding of an empty value.
     */
    public View getDView(int position, View view, ViewGroup parent) {

        final View row;

        row = inflater.inflate(R.layout.row_custom_spinner_item, parent, false);
        TextView textTitle = row.findViewById(R.id.textTitle);
        TextView textValue = row.findViewById(R.id.textTitleValue);

        textTitle.setText(list.get(position).getLabel());
        textValue.setText(list.get(position).getValue());

        return row;
    }

}
