package com.ibm.de.zvsequickreference;

public final class R {
    public static final class array {
        public static final int communities_names=0x7f060002;
        public static final int side_navigation_menu=0x7f060000;
        public static final int side_navigation_menu_icon=0x7f060001;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int blue=0x7f040002;
        public static final int blue_title=0x7f040005;
        public static final int green=0x7f040001;
        public static final int light_grey=0x7f040003;
        public static final int red=0x7f040000;
        public static final int white=0x7f040004;
    }
    public static final class drawable {
        public static final int ic_about=0x7f020000;
        public static final int ic_communities=0x7f020001;
        public static final int ic_contact=0x7f020002;
        public static final int ic_docs=0x7f020003;
        public static final int ic_drawer=0x7f020004;
        public static final int ic_events=0x7f020005;
        public static final int ic_home=0x7f020006;
        public static final int ic_launcher=0x7f020007;
        public static final int ic_news=0x7f020008;
        public static final int ic_search=0x7f020009;
        public static final int ic_social=0x7f02000a;
        public static final int ic_terms=0x7f02000b;
        public static final int ic_webcast=0x7f02000c;
        public static final int pdf_icon=0x7f02000d;
        public static final int shelf_icon=0x7f02000e;
        public static final int vse_sign=0x7f02000f;
    }
    public static final class id {
        public static final int RelativeLayout1=0x7f090008;
        public static final int action_websearch=0x7f090028;
        public static final int communitiesImageView=0x7f090009;
        public static final int communitiesTitleView=0x7f09000a;
        public static final int confDateView=0x7f09000f;
        public static final int confLabelView=0x7f090024;
        public static final int confNameView=0x7f09000e;
        public static final int confPlaceView=0x7f090010;
        public static final int confWebPageView=0x7f090011;
        public static final int content_frame=0x7f090006;
        public static final int docNameText=0x7f090014;
        public static final int drawer_layout=0x7f090005;
        public static final int left_drawer=0x7f090007;
        public static final int menurow_icon=0x7f090003;
        public static final int menurow_title=0x7f090004;
        public static final int newsDateTextView=0x7f090015;
        public static final int newsTextView=0x7f090017;
        public static final int newsTitleView=0x7f090016;
        public static final int ns_menu_row=0x7f090002;
        public static final int textView1=0x7f090001;
        public static final int pdfImageView=0x7f090012;
        public static final int separator=0x7f090019;
        public static final int separator2=0x7f090025;
        public static final int shelfImage=0x7f090013;
        public static final int textView2=0x7f090026;
        public static final int textView3=0x7f090027;
        public static final int upcommingLVCAPLabel=0x7f090021;
        public static final int upcommingLVCAPTime=0x7f090022;
        public static final int upcommingLVCAbstract=0x7f09001b;
        public static final int upcommingLVCAmericaLabel=0x7f09001e;
        public static final int upcommingLVCAmericaTime=0x7f09001f;
        public static final int upcommingLVCLabelView=0x7f090018;
        public static final int upcommingLVCName=0x7f09001a;
        public static final int upcommingLVCSpeakerView=0x7f09001c;
        public static final int upcommingLVCdateView2=0x7f09001d;
        public static final int upcommingLVCregLinkAMERICA=0x7f090020;
        public static final int upcommingLVCregLinkEMEA=0x7f090023;
        public static final int vseSignImageView=0x7f090000;
        public static final int webcastPdfImageView=0x7f09000b;
        public static final int webcastSpeaker=0x7f09000d;
        public static final int webcastTitle=0x7f09000c;
    }
    public static final class layout {
        public static final int list_layout=0x7f030000;
        public static final int main_layout=0x7f030001;
        public static final int ns_menu_row_counter=0x7f030002;
        public static final int quickreference_activity=0x7f030003;
        public static final int row_view_communities=0x7f030004;
        public static final int row_view_completed_lvc=0x7f030005;
        public static final int row_view_conferences=0x7f030006;
        public static final int row_view_documentation=0x7f030007;
        public static final int row_view_news=0x7f030008;
        public static final int row_view_upcomming_lvc=0x7f030009;
        public static final int terms_layout=0x7f03000a;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int VSESignDescription=0x7f05002b;
        public static final int action_settings=0x7f050001;
        public static final int action_websearch=0x7f050014;
        public static final int app_name=0x7f050000;
        public static final int app_not_available=0x7f050015;
        public static final int communities=0x7f05000b;
        public static final int communityImageDescription=0x7f05002a;
        public static final int confLabelText=0x7f050017;
        public static final int documentation=0x7f05000a;
        public static final int downloadText=0x7f050027;
        public static final int drawer_close=0x7f050013;
        public static final int drawer_open=0x7f050012;
        public static final int education=0x7f050009;
        public static final int emptyString=0x7f050022;
        public static final int events=0x7f050008;
        public static final int no_connection=0x7f050025;
        public static final int no_connection_message=0x7f050026;
        public static final int no_data=0x7f050023;
        public static final int pdfImageDescription=0x7f050028;
        public static final int shelfImageDescription=0x7f050029;
        public static final int textview=0x7f050021;
        public static final int title_activity_about=0x7f050024;
        public static final int title_activity_communities=0x7f050010;
        public static final int title_activity_docs=0x7f05000f;
        public static final int title_activity_education=0x7f05000e;
        public static final int title_activity_events=0x7f05000d;
        public static final int title_activity_my=0x7f050011;
        public static final int title_activity_news=0x7f05000c;
        public static final int upcomingLVCLabelText=0x7f050016;
        public static final int upcomming_lvc=0x7f050020;
        public static final int webcastAbstract=0x7f050019;
        public static final int webcastDate=0x7f05001b;
        public static final int webcastEMEA=0x7f05001e;
        public static final int webcastRegister=0x7f05001f;
        public static final int webcastSpeaker=0x7f05001a;
        public static final int webcastTime=0x7f05001c;
        public static final int webcastTopic=0x7f050018;
        public static final int webcastUS=0x7f05001d;
        public static final int whats_new=0x7f050007;
        public static final int zVSE_intro=0x7f050005;
        public static final int zVSE_intro_part2=0x7f050006;
        public static final int zVSE_terms1=0x7f050002;
        public static final int zVSE_terms2=0x7f050003;
        public static final int zVSE_terms3=0x7f050004;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
