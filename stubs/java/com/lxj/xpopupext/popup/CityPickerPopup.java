// Stand-in for XPopupExt's CityPickerPopup (com.lxj.xpopupext, not served by the registry): a bottom popup with three
// wheels (province, city, district) over a small built-in list of Chinese cities; confirm reports the pick.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.CityPickerListener;

public class CityPickerPopup extends BottomPopupView {

    /** Province, then for each city its name followed by its districts. */
    private static final String[][][] AREAS = {
            {{"北京市"}, {"北京市", "东城区", "西城区", "朝阳区", "海淀区"}},
            {{"上海市"}, {"上海市", "黄浦区", "徐汇区", "静安区", "浦东新区"}},
            {{"广东省"}, {"广州市", "越秀区", "海珠区", "天河区"}, {"深圳市", "福田区", "南山区", "宝安区"}},
            {{"浙江省"}, {"杭州市", "上城区", "西湖区", "滨江区"}, {"宁波市", "海曙区", "江北区", "鄞州区"}},
            {{"四川省"}, {"成都市", "锦江区", "青羊区", "武侯区"}},
    };

    private CityPickerListener listener;
    private NumberPicker provincePicker;
    private NumberPicker cityPicker;
    private NumberPicker areaPicker;

    public CityPickerPopup(Context context) {
        super(context);
    }

    /** Sets the listener told of the pick. */
    public CityPickerPopup setCityPickerListener(CityPickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected View createImplView(LayoutInflater inflater, ViewGroup container) {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setPadding(pad, pad / 2, pad, pad / 2);
        TextView cancel = label(context, "取消", 0xFF666666, false);
        TextView title = label(context, "选择城市", Color.BLACK, true);
        TextView confirm = label(context, "确定", 0xFF1E88E5, false);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        provincePicker = wheel(context);
        cityPicker = wheel(context);
        areaPicker = wheel(context);
        wheels.addView(provincePicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(cityPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(areaPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        String[] provinces = new String[AREAS.length];
        for (int i = 0; i < AREAS.length; i++) {
            provinces[i] = AREAS[i][0][0];
        }
        setValues(provincePicker, provinces);
        fillCities();
        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fillCities();
            reportChange();
        });
        cityPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fillAreas();
            reportChange();
        });
        areaPicker.setOnValueChangedListener((picker, oldVal, newVal) -> reportChange());

        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        confirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCitySelected(province(), city(), area(), v);
            }
        });
        root.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private String province() {
        return AREAS[provincePicker.getValue()][0][0];
    }

    private String city() {
        return AREAS[provincePicker.getValue()][cityPicker.getValue() + 1][0];
    }

    private String area() {
        return AREAS[provincePicker.getValue()][cityPicker.getValue() + 1][areaPicker.getValue() + 1];
    }

    private void reportChange() {
        if (listener != null) {
            listener.onCityChanged(province(), city(), area());
        }
    }

    private void fillCities() {
        String[][] province = AREAS[provincePicker.getValue()];
        String[] cities = new String[province.length - 1];
        for (int i = 1; i < province.length; i++) {
            cities[i - 1] = province[i][0];
        }
        setValues(cityPicker, cities);
        fillAreas();
    }

    private void fillAreas() {
        String[] city = AREAS[provincePicker.getValue()][cityPicker.getValue() + 1];
        String[] areas = new String[city.length - 1];
        System.arraycopy(city, 1, areas, 0, areas.length);
        setValues(areaPicker, areas);
    }

    /** Replaces a wheel's entries and selects the first. */
    private static void setValues(NumberPicker picker, String[] values) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }

    private static NumberPicker wheel(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private static TextView label(Context context, String text, int color, boolean bold) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return view;
    }
}
