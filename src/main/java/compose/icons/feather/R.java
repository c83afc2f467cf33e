package compose.icons.feather;

public final class R {

  private R() {}

  public static final class id {

    private id() {}

    public static int accessibility_custom_action_0 = 0x7f09001f;

    public static int accessibility_custom_action_1 = 0x7f090020;

    public static int accessibility_custom_action_10 = 0x7f090021;

    public static int accessibility_custom_action_11 = 0x7f090022;

    public static int accessibility_custom_action_12 = 0x7f090023;

    public static int accessibility_custom_action_13 = 0x7f090024;

    public static int accessibility_custom_action_14 = 0x7f090025;

    public static int accessibility_custom_action_15 = 0x7f090026;

    public static int accessibility_custom_action_16 = 0x7f090027;

    public static int accessibility_custom_action_17 = 0x7f090028;

    public static int accessibility_custom_action_18 = 0x7f090029;

    public static int accessibility_custom_action_19 = 0x7f09002a;

    public static int accessibility_custom_action_2 = 0x7f09002b;

    public static int accessibility_custom_action_20 = 0x7f09002c;

    public static int accessibility_custom_action_21 = 0x7f09002d;

    public static int accessibility_custom_action_22 = 0x7f09002e;

    public static int accessibility_custom_action_23 = 0x7f09002f;

    public static int accessibility_custom_action_24 = 0x7f090030;

    public static int accessibility_custom_action_25 = 0x7f090031;

    public static int accessibility_custom_action_26 = 0x7f090032;

    public static int accessibility_custom_action_27 = 0x7f090033;

    public static int accessibility_custom_action_28 = 0x7f090034;

    public static int accessibility_custom_action_29 = 0x7f090035;

    public static int accessibility_custom_action_3 = 0x7f090036;

    public static int accessibility_custom_action_30 = 0x7f090037;

    public static int accessibility_custom_action_31 = 0x7f090038;

    public static int accessibility_custom_action_4 = 0x7f090039;

    public static int accessibility_custom_action_5 = 0x7f09003a;

    public static int accessibility_custom_action_6 = 0x7f09003b;

    public static int accessibility_custom_action_7 = 0x7f09003c;

    public static int accessibility_custom_action_8 = 0x7f09003d;

    public static int accessibility_custom_action_9 = 0x7f09003e;

    public static int androidx_compose_ui_view_composition_context = 0x7f090068;

    public static int compose_view_saveable_id_tag = 0x7f09016a;

    public static int consume_window_insets_tag = 0x7f090174;

    public static int hide_in_inspector_tag = 0x7f090203;

    public static int inspection_slot_table_set = 0x7f090220;

    public static int wrapped_composition_tag = 0x7f090539;
  }

  public static final class color {

    private color() {}

    public static int vector_tint_color = 0x7f060381;

    public static int vector_tint_theme_color = 0x7f060382;
  }

  public static final class style {

    private style() {}

    public static int DialogWindowTheme = 0x7f130129;

    public static int FloatingDialogWindowTheme = 0x7f13012f;
  }

  public static final class string {

    private string() {}

    public static int close_drawer = 0x7f12005d;

    public static int close_sheet = 0x7f12005e;

    public static int default_error_message = 0x7f12006a;

    public static int default_popup_window_title = 0x7f12006b;

    public static int dropdown_menu = 0x7f12007c;

    public static int in_progress = 0x7f1200b8;

    public static int indeterminate = 0x7f1200b9;

    public static int navigation_menu = 0x7f12017a;

    public static int not_selected = 0x7f120186;

    public static int range_end = 0x7f1201c0;

    public static int range_start = 0x7f1201c1;

    public static int selected = 0x7f1201da;

    public static int switch_role = 0x7f120225;

    public static int tab = 0x7f120226;

    public static int template_percent = 0x7f120238;

    public static int tooltip_description = 0x7f12028f;

    public static int tooltip_label = 0x7f120290;
  }
}
