/*
 * Maps the app's layouts to generated binding classes, in three lookups. getDataBinder takes a
 * layout id and calls the static bind(view, component) of that layout's binding class. getLayoutId
 * turns a root view tag of the form "layout/<name>_0" into the same layout id. convertBrIdToString
 * reads a property name out of the BR_NAMES table. The lookups share no mutable state, but the two
 * switches must list the same layouts, so a layout added to one also needs a case in the other.
 * Unknown keys give null or 0 instead of throwing.
 */
package android.databinding;

import android.view.View;

import com.lemon.hand.R;

/**
 * App-generated mapper of the data-binding runtime: layout id -> binding class, root tag -> layout
 * id, and BR id -> property name (the bindings use the BR ids as literals; one id can serve several
 * properties, so the name given is one of them).
 */
class DataBinderMapper {
    /**
     * Package-level constant fixed at 16; nothing in the three lookups below depends on it.
     */
    static final int TARGET_MIN_SDK = 16;

    /**
     * Indexed directly by BR id: id 0 gives "_all", id 1 "title", id 3 null and id 4 "title"
     * again. A null slot means that id has no name here, and a repeated name means several ids map
     * to the same property string. Inserting or removing an entry shifts every later id, so the
     * order must match the BR ids the bindings use as literals.
     */
    private static final String[] BR_NAMES = {
            "_all", "title", "subtitle", null, "title", "badge", "time", "loading", "progress",
            "caption", "textColor", "detail", "title", "progressText", "htmlText", "avatar",
            "avatarUrl", "height", "imageUrl", "desc", "imageUrl", null, "icon", "rewardCount",
            "extraCount", "bonusCount", "stepCount", "doneCount", "taskCount", "headerCount", null,
            "text", "selected", "registerMode", "highlighted", "vip", "icon", "selectedPosition",
            "model", "value", null, "desc", "text", "name", "time", "imageUrl", "title", "phone",
            "title", "max", null, "caption", "imagePath", "title", "visible", "visible",
            "subtitle", "message", "type", "primaryColor", "level", "points", "title", null, null,
            "subtitle", "description", "name", "label", "title", "title", "rewardTitle",
            "extraTitle", "bonusTitle", "stepTitle", "doneTitle", "title", "taskTitle",
            "headerTitle", "visible", "subtitle", "state", "imageUrl", "emptyText", "avatarRes",
            "versionName", "width"
    };

    /**
     * Each case hands the view and component to the matching class's static bind method. The
     * classes come from two packages, so each case names its class in full. A layout id without a
     * case falls through to the null return below, and callers must check for it.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_handle_main: return com.lemon.hand.ActivityHandleMainBinding.bind(view, component);
            case R.layout.activity_welcome: return com.lemon.hand.ActivityWelcomeBinding.bind(view, component);
            case R.layout.bottom_sheet_layout: return com.lemon.handzb.databinding.BottomSheetLayoutBinding.bind(view, component);
            case R.layout.dialog_days_task: return com.lemon.handzb.databinding.DialogDaysTaskBinding.bind(view, component);
            case R.layout.dialog_input: return com.lemon.handzb.databinding.DialogInputBinding.bind(view, component);
            case R.layout.dialog_share: return com.lemon.handzb.databinding.DialogShareBinding.bind(view, component);
            case R.layout.dialog_share_link: return com.lemon.handzb.databinding.DialogShareLinkBinding.bind(view, component);
            case R.layout.dialog_super_layout: return com.lemon.hand.DialogSuperLayoutBinding.bind(view, component);
            case R.layout.fragment_add_v_share_details: return com.lemon.hand.FragmentAddVShareDetailsBinding.bind(view, component);
            case R.layout.fragment_base: return com.lemon.hand.FragmentBaseBinding.bind(view, component);
            case R.layout.fragment_bask_single: return com.lemon.hand.FragmentBaskSingleBinding.bind(view, component);
            case R.layout.fragment_check_update: return com.lemon.hand.FragmentCheckUpdateBinding.bind(view, component);
            case R.layout.fragment_days_bet: return com.lemon.hand.FragmentDaysBetBinding.bind(view, component);
            case R.layout.fragment_fans: return com.lemon.hand.FragmentFansBinding.bind(view, component);
            case R.layout.fragment_fans_info: return com.lemon.hand.FragmentFansInfoBinding.bind(view, component);
            case R.layout.fragment_find_password: return com.lemon.hand.FindPasswordFragmentBinding.bind(view, component);
            case R.layout.fragment_handle_main: return com.lemon.hand.HandleMainFragmentBinding.bind(view, component);
            case R.layout.fragment_hptask: return com.lemon.hand.HpTaskFragmentBinding.bind(view, component);
            case R.layout.fragment_newbie_task: return com.lemon.hand.FragmentNewbieTaskBinding.bind(view, component);
            case R.layout.fragment_sign_in: return com.lemon.hand.FragmentSignInBinding.bind(view, component);
            case R.layout.fragment_strategy: return com.lemon.handzb.databinding.FragmentStrategyBinding.bind(view, component);
            case R.layout.fragment_sweepcode: return com.lemon.hand.FragmentSweepcodeBinding.bind(view, component);
            case R.layout.fragment_task_details: return com.lemon.hand.FragmentTaskDetailsBinding.bind(view, component);
            case R.layout.fragment_task_shot_submit: return com.lemon.hand.FragmentTaskShotSubmitBinding.bind(view, component);
            case R.layout.fragment_theme_absorb_fans: return com.lemon.hand.FragmentThemeAbsorbFansBinding.bind(view, component);
            case R.layout.fragment_user_center: return com.lemon.hand.FragmentUserCenterBinding.bind(view, component);
            case R.layout.fragment_user_login: return com.lemon.hand.FragmentUserLoginBinding.bind(view, component);
            case R.layout.fragment_user_register: return com.lemon.hand.FragmentUserRegisterBinding.bind(view, component);
            case R.layout.fragment_welcome_page_four: return com.lemon.hand.FragmentWelcomePageFourBinding.bind(view, component);
            case R.layout.fragment_welcome_page_one: return com.lemon.hand.WelcomePageOneBinding.bind(view, component);
            case R.layout.fragment_welcome_page_three: return com.lemon.hand.WelcomePageThreeBinding.bind(view, component);
            case R.layout.fragment_welcome_page_two: return com.lemon.hand.WelcomePageTwoBinding.bind(view, component);
            case R.layout.fragment_withdraw: return com.lemon.hand.WithdrawBinding.bind(view, component);
            case R.layout.hint_layout: return com.lemon.handzb.databinding.HintLayoutBinding.bind(view, component);
            case R.layout.item_layout_absorb: return com.lemon.handzb.databinding.AbsorbBinding.bind(view, component);
            case R.layout.item_layout_absorb_fans: return com.lemon.handzb.databinding.AbsorbFansBinding.bind(view, component);
            case R.layout.item_layout_action_sheet: return com.lemon.handzb.databinding.ActionSheetBinding.bind(view, component);
            case R.layout.item_layout_add_v_share: return com.lemon.handzb.databinding.AddVShareBinding.bind(view, component);
            case R.layout.item_layout_chanel_task: return com.lemon.handzb.databinding.ChanelTaskBinding.bind(view, component);
            case R.layout.item_layout_depth_tasks: return com.lemon.handzb.databinding.DepthTasksBinding.bind(view, component);
            case R.layout.item_layout_exchange_record: return com.lemon.handzb.databinding.ExchangeRecordBinding.bind(view, component);
            case R.layout.item_layout_fans_info: return com.lemon.handzb.databinding.FansInfoBinding.bind(view, component);
            case R.layout.item_layout_fans_list: return com.lemon.handzb.databinding.FansListItemBinding.bind(view, component);
            case R.layout.item_layout_hptask: return com.lemon.handzb.databinding.HpTaskItemBinding.bind(view, component);
            case R.layout.item_layout_message: return com.lemon.handzb.databinding.MessageViewHolder.bind(view, component);
            case R.layout.item_layout_share: return com.lemon.handzb.databinding.ShareItemBinding.bind(view, component);
            case R.layout.item_layout_shot_task: return com.lemon.handzb.databinding.ShotTaskItemBinding.bind(view, component);
            case R.layout.item_layout_task_image: return com.lemon.handzb.databinding.TaskImageItemBinding.bind(view, component);
            case R.layout.item_layout_user_center: return com.lemon.handzb.databinding.UserCenterItemBinding.bind(view, component);
            case R.layout.newbie_task_title_item: return com.lemon.handzb.databinding.NewbieTaskTitleItemBinding.bind(view, component);
            case R.layout.red_packet_dialog: return com.lemon.handzb.databinding.RedPacketDialogBinding.bind(view, component);
            case R.layout.task_details_lv_footer: return com.lemon.hand.TaskDetailsLvFooterBinding.bind(view, component);
            case R.layout.task_details_lv_header: return com.lemon.hand.TaskDetailsLvHeaderBinding.bind(view, component);
            case R.layout.toolbar_layout: return com.lemon.handzb.databinding.ToolbarLayoutBinding.bind(view, component);
        }
        // Reached for any layout id not in the switch, including 0.
        return null;
    }

    /**
     * Returns null for every input, so nothing can be bound from an array of root views through
     * this mapper.
     */
    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * The match is exact. "layout/dialog_input_0" gives R.layout.dialog_input, while
     * "layout/dialog_input_1", a different folder prefix or an extra space all give 0.
     */
    int getLayoutId(String tag) {
        // Checked first because a Java switch on a null String throws NullPointerException.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_handle_main_0": return R.layout.activity_handle_main;
            case "layout/activity_welcome_0": return R.layout.activity_welcome;
            case "layout/bottom_sheet_layout_0": return R.layout.bottom_sheet_layout;
            case "layout/dialog_days_task_0": return R.layout.dialog_days_task;
            case "layout/dialog_input_0": return R.layout.dialog_input;
            case "layout/dialog_share_0": return R.layout.dialog_share;
            case "layout/dialog_share_link_0": return R.layout.dialog_share_link;
            case "layout/dialog_super_layout_0": return R.layout.dialog_super_layout;
            case "layout/fragment_add_v_share_details_0": return R.layout.fragment_add_v_share_details;
            case "layout/fragment_base_0": return R.layout.fragment_base;
            case "layout/fragment_bask_single_0": return R.layout.fragment_bask_single;
            case "layout/fragment_check_update_0": return R.layout.fragment_check_update;
            case "layout/fragment_days_bet_0": return R.layout.fragment_days_bet;
            case "layout/fragment_fans_0": return R.layout.fragment_fans;
            case "layout/fragment_fans_info_0": return R.layout.fragment_fans_info;
            case "layout/fragment_find_password_0": return R.layout.fragment_find_password;
            case "layout/fragment_handle_main_0": return R.layout.fragment_handle_main;
            case "layout/fragment_hptask_0": return R.layout.fragment_hptask;
            case "layout/fragment_newbie_task_0": return R.layout.fragment_newbie_task;
            case "layout/fragment_sign_in_0": return R.layout.fragment_sign_in;
            case "layout/fragment_strategy_0": return R.layout.fragment_strategy;
            case "layout/fragment_sweepcode_0": return R.layout.fragment_sweepcode;
            case "layout/fragment_task_details_0": return R.layout.fragment_task_details;
            case "layout/fragment_task_shot_submit_0": return R.layout.fragment_task_shot_submit;
            case "layout/fragment_theme_absorb_fans_0": return R.layout.fragment_theme_absorb_fans;
            case "layout/fragment_user_center_0": return R.layout.fragment_user_center;
            case "layout/fragment_user_login_0": return R.layout.fragment_user_login;
            case "layout/fragment_user_register_0": return R.layout.fragment_user_register;
            case "layout/fragment_welcome_page_four_0": return R.layout.fragment_welcome_page_four;
            case "layout/fragment_welcome_page_one_0": return R.layout.fragment_welcome_page_one;
            case "layout/fragment_welcome_page_three_0": return R.layout.fragment_welcome_page_three;
            case "layout/fragment_welcome_page_two_0": return R.layout.fragment_welcome_page_two;
            case "layout/fragment_withdraw_0": return R.layout.fragment_withdraw;
            case "layout/hint_layout_0": return R.layout.hint_layout;
            case "layout/item_layout_absorb_0": return R.layout.item_layout_absorb;
            case "layout/item_layout_absorb_fans_0": return R.layout.item_layout_absorb_fans;
            case "layout/item_layout_action_sheet_0": return R.layout.item_layout_action_sheet;
            case "layout/item_layout_add_v_share_0": return R.layout.item_layout_add_v_share;
            case "layout/item_layout_chanel_task_0": return R.layout.item_layout_chanel_task;
            case "layout/item_layout_depth_tasks_0": return R.layout.item_layout_depth_tasks;
            case "layout/item_layout_exchange_record_0": return R.layout.item_layout_exchange_record;
            case "layout/item_layout_fans_info_0": return R.layout.item_layout_fans_info;
            case "layout/item_layout_fans_list_0": return R.layout.item_layout_fans_list;
            case "layout/item_layout_hptask_0": return R.layout.item_layout_hptask;
            case "layout/item_layout_message_0": return R.layout.item_layout_message;
            case "layout/item_layout_share_0": return R.layout.item_layout_share;
            case "layout/item_layout_shot_task_0": return R.layout.item_layout_shot_task;
            case "layout/item_layout_task_image_0": return R.layout.item_layout_task_image;
            case "layout/item_layout_user_center_0": return R.layout.item_layout_user_center;
            case "layout/newbie_task_title_item_0": return R.layout.newbie_task_title_item;
            case "layout/red_packet_dialog_0": return R.layout.red_packet_dialog;
            case "layout/task_details_lv_footer_0": return R.layout.task_details_lv_footer;
            case "layout/task_details_lv_header_0": return R.layout.task_details_lv_header;
            case "layout/toolbar_layout_0": return R.layout.toolbar_layout;
        }
        // 0 means "no layout", since Android resource ids are never 0.
        return 0;
    }

    /**
     * Negative ids and ids past the end of the table give null instead of an
     * ArrayIndexOutOfBoundsException. An in-range id can still give null from a null slot, for
     * example id 3, so a null result does not show whether the id was out of range.
     */
    String convertBrIdToString(int id) {
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }
}
