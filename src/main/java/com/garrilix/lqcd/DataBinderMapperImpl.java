/*
 * Maps this module's layout resources to their binding classes for the data binding runtime, and
 * links in the mappers of seven other packages. A layout resource id is first turned into a local
 * id from 1 to 32 by INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that local id,
 * checks the root view's tag against the one string accepted for that layout, and builds the
 * matching binding. getLayoutId runs the other way, from tag string to resource id, and
 * convertBrIdToString turns a binding variable id into its name. The tag strings, local ids,
 * switch cases and both lookup tables must stay in step for every layout.
 */
package com.garrilix.lqcd;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.lqcd.databinding.CalendarViewPagerBindingImpl;
import com.garrilix.lqcd.databinding.ChargeMapViewBindingImpl;
import com.garrilix.lqcd.databinding.ComponentCalendarViewBindingImpl;
import com.garrilix.lqcd.databinding.ComponentHolidayCalendarViewBindingImpl;
import com.garrilix.lqcd.databinding.ComponentHuaweiHolidayCalendarViewBindingImpl;
import com.garrilix.lqcd.databinding.ComponentHuaweiLunarCalendarViewBindingImpl;
import com.garrilix.lqcd.databinding.ComponentLunarCalendarViewBindingImpl;
import com.garrilix.lqcd.databinding.FragmentCalendarBindingImpl;
import com.garrilix.lqcd.databinding.FragmentCalendarLunarInterpretBindingImpl;
import com.garrilix.lqcd.databinding.FragmentCalendarSolarTermBindingImpl;
import com.garrilix.lqcd.databinding.FragmentHuaweiCalendarBindingImpl;
import com.garrilix.lqcd.databinding.FragmentLogOutBindingImpl;
import com.garrilix.lqcd.databinding.FragmentSolarTermListBindingImpl;
import com.garrilix.lqcd.databinding.FragmentToolChargeAnimBindingImpl;
import com.garrilix.lqcd.databinding.ToolAboutUsFragmentBindingImpl;
import com.garrilix.lqcd.databinding.ToolFragmentBaiduChargeMapBindingImpl;
import com.garrilix.lqcd.databinding.ToolFragmentEvaluateHealthBindingImpl;
import com.garrilix.lqcd.databinding.ToolFragmentEvaluateListBindingImpl;
import com.garrilix.lqcd.databinding.ToolFragmentEvaluatePainLevelBindingImpl;
import com.garrilix.lqcd.databinding.ToolFragmentEvaluatePaintLevelResultBindingImpl;
import com.garrilix.lqcd.databinding.ToolFragmentEvaluatePsychicBindingImpl;
import com.garrilix.lqcd.databinding.ToolFragmentEvaluatePsychicSeekbarBindingImpl;
import com.garrilix.lqcd.databinding.ToolFragmentEvaluateResultBindingImpl;
import com.garrilix.lqcd.databinding.ToolFragmentEvaluateWhyBindingImpl;
import com.garrilix.lqcd.databinding.ToolFragmentHuaweiMainChargeBindingImpl;
import com.garrilix.lqcd.databinding.ToolFragmentMainChargeBindingImpl;
import com.garrilix.lqcd.databinding.ToolFragmentTestListBindingImpl;
import com.garrilix.lqcd.databinding.ToolFragmentUserBindingImpl;
import com.garrilix.lqcd.databinding.ToolFragmentVideoDetailBindingImpl;
import com.garrilix.lqcd.databinding.ToolFragmentVideoListBindingImpl;
import com.garrilix.lqcd.databinding.ToolFragmentVideoTypeListBindingImpl;
import com.garrilix.lqcd.databinding.ToolHuaweiFragmentTestListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here appears in four places: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder and an InnerLayoutIdLookup
 * entry. Adding or renaming a layout means changing all four with the same tag string. If one is
 * left out, lookups return 0 or null for that layout, or getDataBinder throws on its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. The value 0 is
     * therefore kept to mean a layout this mapper does not own, and both getDataBinder overloads
     * depend on that through their > 0 checks.
     */
    private static final int LAYOUT_CALENDARVIEWPAGER = 1;

    private static final int LAYOUT_CHARGEMAPVIEW = 2;

    private static final int LAYOUT_COMPONENTCALENDARVIEW = 3;

    private static final int LAYOUT_COMPONENTHOLIDAYCALENDARVIEW = 4;

    private static final int LAYOUT_COMPONENTHUAWEIHOLIDAYCALENDARVIEW = 5;

    private static final int LAYOUT_COMPONENTHUAWEILUNARCALENDARVIEW = 6;

    private static final int LAYOUT_COMPONENTLUNARCALENDARVIEW = 7;

    private static final int LAYOUT_FRAGMENTCALENDAR = 8;

    private static final int LAYOUT_FRAGMENTCALENDARLUNARINTERPRET = 9;

    private static final int LAYOUT_FRAGMENTCALENDARSOLARTERM = 10;

    private static final int LAYOUT_FRAGMENTHUAWEICALENDAR = 11;

    private static final int LAYOUT_FRAGMENTLOGOUT = 12;

    private static final int LAYOUT_FRAGMENTSOLARTERMLIST = 13;

    private static final int LAYOUT_FRAGMENTTOOLCHARGEANIM = 14;

    private static final int LAYOUT_TOOLABOUTUSFRAGMENT = 15;

    private static final int LAYOUT_TOOLFRAGMENTBAIDUCHARGEMAP = 16;

    private static final int LAYOUT_TOOLFRAGMENTEVALUATEHEALTH = 17;

    private static final int LAYOUT_TOOLFRAGMENTEVALUATELIST = 18;

    private static final int LAYOUT_TOOLFRAGMENTEVALUATEPAINLEVEL = 19;

    private static final int LAYOUT_TOOLFRAGMENTEVALUATEPAINTLEVELRESULT = 20;

    private static final int LAYOUT_TOOLFRAGMENTEVALUATEPSYCHIC = 21;

    private static final int LAYOUT_TOOLFRAGMENTEVALUATEPSYCHICSEEKBAR = 22;

    private static final int LAYOUT_TOOLFRAGMENTEVALUATERESULT = 23;

    private static final int LAYOUT_TOOLFRAGMENTEVALUATEWHY = 24;

    private static final int LAYOUT_TOOLFRAGMENTHUAWEIMAINCHARGE = 25;

    private static final int LAYOUT_TOOLFRAGMENTMAINCHARGE = 26;

    private static final int LAYOUT_TOOLFRAGMENTTESTLIST = 27;

    private static final int LAYOUT_TOOLFRAGMENTUSER = 28;

    private static final int LAYOUT_TOOLFRAGMENTVIDEODETAIL = 29;

    private static final int LAYOUT_TOOLFRAGMENTVIDEOLIST = 30;

    private static final int LAYOUT_TOOLFRAGMENTVIDEOTYPELIST = 31;

    /**
     * Highest local id. It equals the number of layouts, 32, which is also the initial capacity of
     * both layout lookup tables.
     */
    private static final int LAYOUT_TOOLHUAWEIFRAGMENTTESTLIST = 32;

    /**
     * Keyed by R.layout resource id, valued by LAYOUT_ constant. The static block below fills it
     * once, in the class's static initializer, so it is complete before any method here can be
     * called.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

    static {
        // Insertion order does not matter, because SparseIntArray keeps its keys sorted for binary
        // search. Only the pairing of each resource with its local id does, and each local id must
        // point at the switch case for the same layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_view_pager, LAYOUT_CALENDARVIEWPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_map_view, LAYOUT_CHARGEMAPVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_calendar_view, LAYOUT_COMPONENTCALENDARVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_holiday_calendar_view, LAYOUT_COMPONENTHOLIDAYCALENDARVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_huawei_holiday_calendar_view, LAYOUT_COMPONENTHUAWEIHOLIDAYCALENDARVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_huawei_lunar_calendar_view, LAYOUT_COMPONENTHUAWEILUNARCALENDARVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_lunar_calendar_view, LAYOUT_COMPONENTLUNARCALENDARVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar_lunar_interpret, LAYOUT_FRAGMENTCALENDARLUNARINTERPRET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar_solar_term, LAYOUT_FRAGMENTCALENDARSOLARTERM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_huawei_calendar, LAYOUT_FRAGMENTHUAWEICALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_out, LAYOUT_FRAGMENTLOGOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_solar_term_list, LAYOUT_FRAGMENTSOLARTERMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_charge_anim, LAYOUT_FRAGMENTTOOLCHARGEANIM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_about_us_fragment, LAYOUT_TOOLABOUTUSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_baidu_charge_map, LAYOUT_TOOLFRAGMENTBAIDUCHARGEMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_evaluate_health, LAYOUT_TOOLFRAGMENTEVALUATEHEALTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_evaluate_list, LAYOUT_TOOLFRAGMENTEVALUATELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_evaluate_pain_level, LAYOUT_TOOLFRAGMENTEVALUATEPAINLEVEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_evaluate_paint_level_result, LAYOUT_TOOLFRAGMENTEVALUATEPAINTLEVELRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_evaluate_psychic, LAYOUT_TOOLFRAGMENTEVALUATEPSYCHIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_evaluate_psychic_seekbar, LAYOUT_TOOLFRAGMENTEVALUATEPSYCHICSEEKBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_evaluate_result, LAYOUT_TOOLFRAGMENTEVALUATERESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_evaluate_why, LAYOUT_TOOLFRAGMENTEVALUATEWHY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_huawei_main_charge, LAYOUT_TOOLFRAGMENTHUAWEIMAINCHARGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_main_charge, LAYOUT_TOOLFRAGMENTMAINCHARGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_test_list, LAYOUT_TOOLFRAGMENTTESTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_user, LAYOUT_TOOLFRAGMENTUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_video_detail, LAYOUT_TOOLFRAGMENTVIDEODETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_video_list, LAYOUT_TOOLFRAGMENTVIDEOLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_video_type_list, LAYOUT_TOOLFRAGMENTVIDEOTYPELIST);
        // Last of the 32 pairs. No two resources share a local id, so each layout reaches exactly
        // one switch case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_huawei_fragment_test_list, LAYOUT_TOOLHUAWEIFRAGMENTTESTLIST);
    }

    /**
     * Returns mappers for the other packages, which cover layouts and variable ids that this class
     * answers with null or 0.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 7 matches the seven mappers added below. Each call creates fresh mapper
        // instances, and none is cached here.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.example.library_mvvm.DataBinderMapperImpl());
        result.add(new com.garrilix.answer.DataBinderMapperImpl());
        result.add(new com.garrilix.common.DataBinderMapperImpl());
        result.add(new com.garrilix.walk.DataBinderMapperImpl());
        result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a layout with a single root view. Unknown layout ids give null
     * without the view being read. Known ids either give a binding or throw, so for this module's
     * layouts a wrong tag is reported, not skipped.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // Gives 0 when layoutId is not one of this module's 32 layouts.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts. A known layout whose root has no tag throws
            // a RuntimeException here, before the switch, rather than returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every local id from 1 to 32 has a case, and each case either returns or throws. Once
            // localizedLayoutId > 0, control never falls out of the switch.
            switch(localizedLayoutId) {
                case  LAYOUT_CALENDARVIEWPAGER: {
                    // equals is called on the literal, not on the tag. The check is null-safe, and
                    // a tag that is not a String simply fails to match and goes to the
                    // IllegalArgumentException below. Only the _0 tag is accepted, so
                    // "layout/calendar_view_pager_1" would throw.
                    if ("layout/calendar_view_pager_0".equals(tag)) {
                        return new CalendarViewPagerBindingImpl(bindingComponent, view);
                    }
                    // The message includes the received tag, so the view that carried the wrong
                    // tag can be told apart from the expected layout.
                    throw new IllegalArgumentException("The tag for calendar_view_pager is invalid. Received: " + tag);
                }
                case  LAYOUT_CHARGEMAPVIEW: {
                    if ("layout/charge_map_view_0".equals(tag)) {
                        return new ChargeMapViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for charge_map_view is invalid. Received: " + tag);
                }
                case  LAYOUT_COMPONENTCALENDARVIEW: {
                    if ("layout/component_calendar_view_0".equals(tag)) {
                        return new ComponentCalendarViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for component_calendar_view is invalid. Received: " + tag);
                }
                case  LAYOUT_COMPONENTHOLIDAYCALENDARVIEW: {
                    if ("layout/component_holiday_calendar_view_0".equals(tag)) {
                        return new ComponentHolidayCalendarViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for component_holiday_calendar_view is invalid. Received: " + tag);
                }
                case  LAYOUT_COMPONENTHUAWEIHOLIDAYCALENDARVIEW: {
                    if ("layout/component_huawei_holiday_calendar_view_0".equals(tag)) {
                        return new ComponentHuaweiHolidayCalendarViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for component_huawei_holiday_calendar_view is invalid. Received: " + tag);
                }
                case  LAYOUT_COMPONENTHUAWEILUNARCALENDARVIEW: {
                    if ("layout/component_huawei_lunar_calendar_view_0".equals(tag)) {
                        return new ComponentHuaweiLunarCalendarViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for component_huawei_lunar_calendar_view is invalid. Received: " + tag);
                }
                case  LAYOUT_COMPONENTLUNARCALENDARVIEW: {
                    if ("layout/component_lunar_calendar_view_0".equals(tag)) {
                        return new ComponentLunarCalendarViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for component_lunar_calendar_view is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCALENDAR: {
                    if ("layout/fragment_calendar_0".equals(tag)) {
                        return new FragmentCalendarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCALENDARLUNARINTERPRET: {
                    if ("layout/fragment_calendar_lunar_interpret_0".equals(tag)) {
                        return new FragmentCalendarLunarInterpretBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_calendar_lunar_interpret is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCALENDARSOLARTERM: {
                    if ("layout/fragment_calendar_solar_term_0".equals(tag)) {
                        return new FragmentCalendarSolarTermBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_calendar_solar_term is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHUAWEICALENDAR: {
                    if ("layout/fragment_huawei_calendar_0".equals(tag)) {
                        return new FragmentHuaweiCalendarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_huawei_calendar is invalid. Received: " + tag);
                }
                // Worked path: a layoutId of R.layout.fragment_log_out looks up local id 12, which
                // lands here. The tag must be exactly "layout/fragment_log_out_0", and the view is
                // then wrapped in a FragmentLogOutBindingImpl.
                case  LAYOUT_FRAGMENTLOGOUT: {
                    if ("layout/fragment_log_out_0".equals(tag)) {
                        return new FragmentLogOutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_log_out is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSOLARTERMLIST: {
                    if ("layout/fragment_solar_term_list_0".equals(tag)) {
                        return new FragmentSolarTermListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_solar_term_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTOOLCHARGEANIM: {
                    if ("layout/fragment_tool_charge_anim_0".equals(tag)) {
                        return new FragmentToolChargeAnimBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tool_charge_anim is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLABOUTUSFRAGMENT: {
                    if ("layout/tool_about_us_fragment_0".equals(tag)) {
                        return new ToolAboutUsFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tool_about_us_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLFRAGMENTBAIDUCHARGEMAP: {
                    if ("layout/tool_fragment_baidu_charge_map_0".equals(tag)) {
                        return new ToolFragmentBaiduChargeMapBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tool_fragment_baidu_charge_map is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLFRAGMENTEVALUATEHEALTH: {
                    if ("layout/tool_fragment_evaluate_health_0".equals(tag)) {
                        return new ToolFragmentEvaluateHealthBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tool_fragment_evaluate_health is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLFRAGMENTEVALUATELIST: {
                    if ("layout/tool_fragment_evaluate_list_0".equals(tag)) {
                        return new ToolFragmentEvaluateListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tool_fragment_evaluate_list is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLFRAGMENTEVALUATEPAINLEVEL: {
                    if ("layout/tool_fragment_evaluate_pain_level_0".equals(tag)) {
                        return new ToolFragmentEvaluatePainLevelBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tool_fragment_evaluate_pain_level is invalid. Received: " + tag);
                }
                // The tag string and the binding class follow the layout's resource name letter
                // for letter, so InnerLayoutIdLookup must use the same spelling for getLayoutId to
                // find it.
                case  LAYOUT_TOOLFRAGMENTEVALUATEPAINTLEVELRESULT: {
                    if ("layout/tool_fragment_evaluate_paint_level_result_0".equals(tag)) {
                        return new ToolFragmentEvaluatePaintLevelResultBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tool_fragment_evaluate_paint_level_result is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLFRAGMENTEVALUATEPSYCHIC: {
                    if ("layout/tool_fragment_evaluate_psychic_0".equals(tag)) {
                        return new ToolFragmentEvaluatePsychicBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tool_fragment_evaluate_psychic is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLFRAGMENTEVALUATEPSYCHICSEEKBAR: {
                    if ("layout/tool_fragment_evaluate_psychic_seekbar_0".equals(tag)) {
                        return new ToolFragmentEvaluatePsychicSeekbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tool_fragment_evaluate_psychic_seekbar is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLFRAGMENTEVALUATERESULT: {
                    if ("layout/tool_fragment_evaluate_result_0".equals(tag)) {
                        return new ToolFragmentEvaluateResultBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tool_fragment_evaluate_result is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLFRAGMENTEVALUATEWHY: {
                    if ("layout/tool_fragment_evaluate_why_0".equals(tag)) {
                        return new ToolFragmentEvaluateWhyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tool_fragment_evaluate_why is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLFRAGMENTHUAWEIMAINCHARGE: {
                    if ("layout/tool_fragment_huawei_main_charge_0".equals(tag)) {
                        return new ToolFragmentHuaweiMainChargeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tool_fragment_huawei_main_charge is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLFRAGMENTMAINCHARGE: {
                    if ("layout/tool_fragment_main_charge_0".equals(tag)) {
                        return new ToolFragmentMainChargeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tool_fragment_main_charge is invalid. Received: " + tag);
                }
                // This layout and tool_huawei_fragment_test_list at local id 32 are separate
                // entries with separate tags, so a tag for one never builds the other's binding.
                case  LAYOUT_TOOLFRAGMENTTESTLIST: {
                    if ("layout/tool_fragment_test_list_0".equals(tag)) {
                        return new ToolFragmentTestListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tool_fragment_test_list is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLFRAGMENTUSER: {
                    if ("layout/tool_fragment_user_0".equals(tag)) {
                        return new ToolFragmentUserBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tool_fragment_user is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLFRAGMENTVIDEODETAIL: {
                    if ("layout/tool_fragment_video_detail_0".equals(tag)) {
                        return new ToolFragmentVideoDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tool_fragment_video_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLFRAGMENTVIDEOLIST: {
                    if ("layout/tool_fragment_video_list_0".equals(tag)) {
                        return new ToolFragmentVideoListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tool_fragment_video_list is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLFRAGMENTVIDEOTYPELIST: {
                    if ("layout/tool_fragment_video_type_list_0".equals(tag)) {
                        return new ToolFragmentVideoTypeListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tool_fragment_video_type_list is invalid. Received: " + tag);
                }
                // Last case, local id 32. A new layout needs its own case here with the next free
                // id, plus matching entries in both lookup tables.
                case  LAYOUT_TOOLHUAWEIFRAGMENTTESTLIST: {
                    if ("layout/tool_huawei_fragment_test_list_0".equals(tag)) {
                        return new ToolHuaweiFragmentTestListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tool_huawei_fragment_test_list is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when localizedLayoutId is 0, that is for layouts outside this module.
        return null;
    }

    /**
     * Variant for layouts inflated into several root views. It never builds a binding. It returns
     * null for a null or empty array and for unknown layouts. For a known layout it only checks
     * that views[0] has a tag, throwing if not, and then still returns null. Tags on views after
     * the first are not read.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // Checked before views[0] is read, so an empty array returns null instead of throwing
        // ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse of getDataBinder: turns a root tag string into its R.layout id. For example,
     * "layout/tool_fragment_user_0" gives R.layout.tool_fragment_user. A null tag, an unknown tag,
     * or a known name with another suffix such as _1 gives 0, the same not-found value used for
     * local ids.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returns early, so a null tag yields the same 0 as an unknown tag without a map lookup.
        if (tag == null) {
            return 0;
        }
        // Reading sKeys first loads InnerLayoutIdLookup and fills its map, so this table is built
        // on the first call to getLayoutId and not when the outer class loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check must come before unboxing, because unboxing a null Integer throws
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the variable name for a binding id, or null when the id is outside 0 to 14. For
     * example, 13 gives "vm" and 9 gives "parent", the same ids BrConstants declares as BR_VM and
     * BR_PARENT.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key, and that null is passed to the caller
        // unchanged.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Holder class, so this table is built only when convertBrIdToString first reads sKeys. The
     * keys run contiguously from 0 to 14, the names appear in alphabetical order, and the capacity
     * of 15 equals the number of entries.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(15);

        static {
            // Id 0 is "_all", which BrConstants.BR_ALL also uses.
            sKeys.put(0, "_all");
            sKeys.put(1, "callback");
            sKeys.put(2, "click");
            sKeys.put(3, "controller");
            sKeys.put(4, "errorDes");
            sKeys.put(5, "errorDescription");
            sKeys.put(6, "index");
            sKeys.put(7, "isOpen");
            sKeys.put(8, "item");
            sKeys.put(9, "parent");
            sKeys.put(10, "resource");
            sKeys.put(11, "type");
            sKeys.put(12, "userRankBean");
            // Ids 2, 9 and 13 are repeated as BR_CLICK, BR_PARENT and BR_VM in BrConstants.
            // Changing a number here without changing it there breaks the match between the two.
            sKeys.put(13, "vm");
            sKeys.put(14, "withdrawWay");
        }
    }

    /**
     * Inverse of the tag checks in getDataBinder. Each key is the exact tag string that one switch
     * case accepts, and each value is the R.layout id whose INTERNAL_LAYOUT_ID_LOOKUP entry leads
     * to that case. Like InnerBrLookup, it is loaded only on first use, here by getLayoutId.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

        static {
            // Keys end in _0, the only variant getDataBinder accepts. Passing a tag to getLayoutId
            // and then its result to getDataBinder with a view carrying the same tag therefore
            // builds that layout's binding.
            sKeys.put("layout/calendar_view_pager_0", R.layout.calendar_view_pager);
            sKeys.put("layout/charge_map_view_0", R.layout.charge_map_view);
            sKeys.put("layout/component_calendar_view_0", R.layout.component_calendar_view);
            sKeys.put("layout/component_holiday_calendar_view_0", R.layout.component_holiday_calendar_view);
            sKeys.put("layout/component_huawei_holiday_calendar_view_0", R.layout.component_huawei_holiday_calendar_view);
            sKeys.put("layout/component_huawei_lunar_calendar_view_0", R.layout.component_huawei_lunar_calendar_view);
            sKeys.put("layout/component_lunar_calendar_view_0", R.layout.component_lunar_calendar_view);
            sKeys.put("layout/fragment_calendar_0", R.layout.fragment_calendar);
            sKeys.put("layout/fragment_calendar_lunar_interpret_0", R.layout.fragment_calendar_lunar_interpret);
            sKeys.put("layout/fragment_calendar_solar_term_0", R.layout.fragment_calendar_solar_term);
            sKeys.put("layout/fragment_huawei_calendar_0", R.layout.fragment_huawei_calendar);
            sKeys.put("layout/fragment_log_out_0", R.layout.fragment_log_out);
            sKeys.put("layout/fragment_solar_term_list_0", R.layout.fragment_solar_term_list);
            sKeys.put("layout/fragment_tool_charge_anim_0", R.layout.fragment_tool_charge_anim);
            sKeys.put("layout/tool_about_us_fragment_0", R.layout.tool_about_us_fragment);
            sKeys.put("layout/tool_fragment_baidu_charge_map_0", R.layout.tool_fragment_baidu_charge_map);
            sKeys.put("layout/tool_fragment_evaluate_health_0", R.layout.tool_fragment_evaluate_health);
            sKeys.put("layout/tool_fragment_evaluate_list_0", R.layout.tool_fragment_evaluate_list);
            sKeys.put("layout/tool_fragment_evaluate_pain_level_0", R.layout.tool_fragment_evaluate_pain_level);
            sKeys.put("layout/tool_fragment_evaluate_paint_level_result_0", R.layout.tool_fragment_evaluate_paint_level_result);
            sKeys.put("layout/tool_fragment_evaluate_psychic_0", R.layout.tool_fragment_evaluate_psychic);
            sKeys.put("layout/tool_fragment_evaluate_psychic_seekbar_0", R.layout.tool_fragment_evaluate_psychic_seekbar);
            sKeys.put("layout/tool_fragment_evaluate_result_0", R.layout.tool_fragment_evaluate_result);
            sKeys.put("layout/tool_fragment_evaluate_why_0", R.layout.tool_fragment_evaluate_why);
            sKeys.put("layout/tool_fragment_huawei_main_charge_0", R.layout.tool_fragment_huawei_main_charge);
            sKeys.put("layout/tool_fragment_main_charge_0", R.layout.tool_fragment_main_charge);
            sKeys.put("layout/tool_fragment_test_list_0", R.layout.tool_fragment_test_list);
            sKeys.put("layout/tool_fragment_user_0", R.layout.tool_fragment_user);
            sKeys.put("layout/tool_fragment_video_detail_0", R.layout.tool_fragment_video_detail);
            sKeys.put("layout/tool_fragment_video_list_0", R.layout.tool_fragment_video_list);
            sKeys.put("layout/tool_fragment_video_type_list_0", R.layout.tool_fragment_video_type_list);
            // Last of the 32 entries. It pairs with the final switch case and with local id 32.
            sKeys.put("layout/tool_huawei_fragment_test_list_0", R.layout.tool_huawei_fragment_test_list);
        }
    }
}
