package com.talnolix.serviceexchange;

@SuppressWarnings("unused")
public final class R {
  private R() {
  }

  public static final class color {
    public static final int black=0x7f050021;

    public static final int blue=0x7f050022;

    public static final int blue_alpha=0x7f050023;

    public static final int dark_background=0x7f05003f;

    public static final int dark_blue_alpha=0x7f050040;

    public static final int green=0x7f05006f;

    public static final int green_alpha=0x7f050070;

    public static final int grey=0x7f050071;

    public static final int ic_launcher_background=0x7f050074;

    public static final int ic_launcher_new_background=0x7f050075;

    public static final int light_blue=0x7f050076;

    public static final int logo_color=0x7f050077;

    public static final int orange=0x7f050260;

    public static final int red=0x7f050269;

    public static final int sent_message_color=0x7f050270;

    public static final int teal_700=0x7f050277;

    public static final int teal_alpha=0x7f050278;

    public static final int white=0x7f05027b;

    private color() {
    }
  }

  public static final class drawable {
    public static final int ic_arrow_back=0x7f070096;

    public static final int ic_call=0x7f070097;

    public static final int ic_fav=0x7f070099;

    public static final int ic_fav_border=0x7f07009a;

    public static final int ic_launcher_background=0x7f07009c;

    public static final int ic_launcher_foreground=0x7f07009d;

    public static final int logo=0x7f0700a5;

    public static final int tg=0x7f0700eb;

    private drawable() {
    }
  }

  public static final class font {
    public static final int black=0x7f080000;

    public static final int bold=0x7f080001;

    public static final int medium=0x7f080002;

    public static final int regular=0x7f080003;

    private font() {
    }
  }

  public static final class id {
    public static final int ad_image=0x7f090046;

    public static final int address=0x7f090048;

    public static final int address_input=0x7f090049;

    public static final int app_bar_layout=0x7f090056;

    public static final int auth_fragment=0x7f09005a;

    public static final int banner=0x7f09005f;

    public static final int call_btn=0x7f090073;

    public static final int card=0x7f090075;

    public static final int card_view=0x7f090076;

    public static final int city_input=0x7f090084;

    public static final int client_btn=0x7f090086;

    public static final int enabled_layout=0x7f0900c1;

    public static final int executor_fragment=0x7f0900c6;

    public static final int executor_list_fragment=0x7f0900c7;

    public static final int fav_image=0x7f0900cc;

    public static final int feedback_btn=0x7f0900cd;

    public static final int find_btn=0x7f0900d2;

    public static final int find_fragment=0x7f0900d3;

    public static final int load_layout=0x7f09010c;

    public static final int logo=0x7f09010e;

    public static final int menu_fragment=0x7f090127;

    public static final int name_input=0x7f09014a;

    public static final int nav_graph=0x7f09014c;

    public static final int nav_host_fragment=0x7f09014d;

    public static final int phone_input=0x7f090172;

    public static final int preview=0x7f090177;

    public static final int recycler=0x7f09017d;

    public static final int save_btn=0x7f090186;

    public static final int scroll_view=0x7f090190;

    public static final int service_input=0x7f09019f;

    public static final int set_image_btn=0x7f0901a0;

    public static final int sign_in_btn=0x7f0901a7;

    public static final int sphere_input=0x7f0901b5;

    public static final int start_executor_list_fragment=0x7f0901c4;

    public static final int switch_enabled=0x7f0901cc;

    public static final int telegram_input=0x7f0901db;

    public static final int text_btn=0x7f0901e3;

    public static final int time_input=0x7f0901ee;

    public static final int title=0x7f0901ef;

    public static final int toolbar=0x7f0901f3;

    public static final int type_input=0x7f0901ff;

    public static final int work_time=0x7f090213;

    public static final int worker_btn=0x7f090214;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_main=0x7f0c001c;

    public static final int fragment_auth=0x7f0c002f;

    public static final int fragment_executor=0x7f0c0030;

    public static final int fragment_executor_list=0x7f0c0031;

    public static final int fragment_find=0x7f0c0032;

    public static final int fragment_menu=0x7f0c0033;

    public static final int item_banner=0x7f0c0034;

    public static final int item_dropdown=0x7f0c0035;

    public static final int item_executor=0x7f0c0036;

    private layout() {
    }
  }

  public static final class mipmap {
    public static final int ic_launcher_new=0x7f0e0000;

    public static final int ic_launcher_new_foreground=0x7f0e0001;

    public static final int ic_launcher_new_round=0x7f0e0002;

    private mipmap() {
    }
  }

  public static final class navigation {
    public static final int nav_graph=0x7f0f0000;

    private navigation() {
    }
  }

  public static final class string {
    public static final int app_name=0x7f12001c;

    public static final int com_google_firebase_crashlytics_mapping_file_id=0x7f120028;

    public static final int default_web_client_id=0x7f12003c;

    public static final int gcm_defaultSenderId=0x7f120045;

    public static final int google_api_key=0x7f120046;

    public static final int google_app_id=0x7f120047;

    public static final int google_crash_reporting_api_key=0x7f120048;

    public static final int google_storage_bucket=0x7f120049;

    public static final int log_in=0x7f12004d;

    public static final int project_id=0x7f1200ac;

    private string() {
    }
  }

  public static final class style {
    public static final int Theme_ServiceExchange=0x7f130248;

    private style() {
    }
  }

  public static final class xml {
    public static final int backup_rules=0x7f150000;

    public static final int data_extraction_rules=0x7f150001;

    private xml() {
    }
  }
}
