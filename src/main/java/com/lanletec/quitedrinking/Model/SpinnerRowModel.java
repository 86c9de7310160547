package com.lanletec.quitedrinking.Model;

/**
 * One spinner row: the label shown (a currency code, or AM/PM), its value (the currency symbol)
 * and whether it is the chosen row.
 */
public class SpinnerRowModel {

    String label;
    String value;
    boolean selected;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
