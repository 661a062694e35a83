/*
 * Turns a layout's root view into its binding object for the layouts of this package, and
 * translates between view tags, layout resource ids and binding variable names. getDataBinder maps
 * an R.layout id to a small local id through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that id picks
 * the binding class, and the view's tag must equal the matching "layout/<name>_0" string before
 * the binding is built. getLayoutId runs the other way, from such a tag to the R.layout id, using
 * InnerLayoutIdLookup, and convertBrIdToString reads variable names from InnerBrLookup. Every
 * table is static, filled once during class initialization and only read afterwards;
 * collectDependencies returns five more mapper objects.
 */
package com.mellenia.mirbox;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.databinding.ActivityAdViewBindingImpl;
import com.mellenia.mirbox.databinding.ActivityGamepayDetailBindingImpl;
import com.mellenia.mirbox.databinding.ActivityLoginInputPhoneBindingImpl;
import com.mellenia.mirbox.databinding.ActivityMainBindingImpl;
import com.mellenia.mirbox.databinding.ActivityPayDetailBindingImpl;
import com.mellenia.mirbox.databinding.ActivityPayorderBindingImpl;
import com.mellenia.mirbox.databinding.ActivityPermissionBindingImpl;
import com.mellenia.mirbox.databinding.ActivityWelcomeBindingImpl;
import com.mellenia.mirbox.databinding.BannerImagePageBindingImpl;
import com.mellenia.mirbox.databinding.DialogAddAuthAccountBindingImpl;
import com.mellenia.mirbox.databinding.DialogAreaRoleBindingImpl;
import com.mellenia.mirbox.databinding.DialogDeleAuthAccountBindingImpl;
import com.mellenia.mirbox.databinding.DialogGameAccountBindingImpl;
import com.mellenia.mirbox.databinding.DialogGoodsTypeBindingImpl;
import com.mellenia.mirbox.databinding.DialogOrderDetailBindingImpl;
import com.mellenia.mirbox.databinding.DialogPayTypesBindingImpl;
import com.mellenia.mirbox.databinding.DialogPayorderGameSelectBindingImpl;
import com.mellenia.mirbox.databinding.DialogPrivacyProtocolBindingImpl;
import com.mellenia.mirbox.databinding.DialogSelectHeadImgBindingImpl;
import com.mellenia.mirbox.databinding.DialogSelectTimeBindingImpl;
import com.mellenia.mirbox.databinding.EditPersonDataBindingImpl;
import com.mellenia.mirbox.databinding.FragmentAboutUsBindingImpl;
import com.mellenia.mirbox.databinding.FragmentAcctGameListBindingImpl;
import com.mellenia.mirbox.databinding.FragmentBoxhomeBindingImpl;
import com.mellenia.mirbox.databinding.FragmentCountryListBindingImpl;
import com.mellenia.mirbox.databinding.FragmentGameAccountChooseAreaBindingImpl;
import com.mellenia.mirbox.databinding.FragmentGameAccountConfirmBindingImpl;
import com.mellenia.mirbox.databinding.FragmentGameAcctDetailListBindingImpl;
import com.mellenia.mirbox.databinding.FragmentGameChooseAccountBindingImpl;
import com.mellenia.mirbox.databinding.FragmentGameChooseGameBindingImpl;
import com.mellenia.mirbox.databinding.FragmentMeSet3BindingImpl;
import com.mellenia.mirbox.databinding.FragmentMeSetBindingImpl;
import com.mellenia.mirbox.databinding.FragmentModificationPersoninfoBindingImpl;
import com.mellenia.mirbox.databinding.FragmentPayOrderListBindingImpl;
import com.mellenia.mirbox.databinding.FragmentPersonSetBindingImpl;
import com.mellenia.mirbox.databinding.FragmentRealinfoBindingImpl;
import com.mellenia.mirbox.databinding.FragmentSelectCountryCodeBindingImpl;
import com.mellenia.mirbox.databinding.FragmentSystemPermissionsBindingImpl;
import com.mellenia.mirbox.databinding.FragmentTabWebviewBindingImpl;
import com.mellenia.mirbox.databinding.ItemAcctGameInfoBindingImpl;
import com.mellenia.mirbox.databinding.ItemBoxhomeGamegv2BindingImpl;
import com.mellenia.mirbox.databinding.ItemBoxhomeGamegvBindingImpl;
import com.mellenia.mirbox.databinding.ItemBoxhomeGamelvBindingImpl;
import com.mellenia.mirbox.databinding.ItemBoxhomeHorizontalGameBindingImpl;
import com.mellenia.mirbox.databinding.ItemChooseAccountToolListBindingImpl;
import com.mellenia.mirbox.databinding.ItemCloudGameAccountBindingImpl;
import com.mellenia.mirbox.databinding.ItemGameAcctDetailBindingImpl;
import com.mellenia.mirbox.databinding.ItemGameaccountChooseBindingImpl;
import com.mellenia.mirbox.databinding.ItemGamepayAreachooseBindingImpl;
import com.mellenia.mirbox.databinding.ItemGamepayGoodsBindingImpl;
import com.mellenia.mirbox.databinding.ItemGamepayRolechooseBindingImpl;
import com.mellenia.mirbox.databinding.ItemGoodstypeChooseBindingImpl;
import com.mellenia.mirbox.databinding.ItemPayOrderList2BindingImpl;
import com.mellenia.mirbox.databinding.ItemPayOrderListBindingImpl;
import com.mellenia.mirbox.databinding.ItemPayTypeViewBindingImpl;
import com.mellenia.mirbox.databinding.ItemPayorderGameSelectBindingImpl;
import com.mellenia.mirbox.databinding.ItemSelectHeadImgListBindingImpl;
import com.mellenia.mirbox.databinding.ViewItemTextBindingImpl;
import com.mellenia.mirbox.databinding.ViewMainTabBindingImpl;
import com.mellenia.mirbox.databinding.ViewSearchTitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx data binding DataBinderMapper, so its overridden methods are the lookups
 * that library's contract defines. The class keeps no instance state: every table is a static
 * field, so all instances share the same data. Adding a layout means touching four places that
 * must agree: a LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch case with its tag
 * string, and an entry in InnerLayoutIdLookup with that same tag string. If any one is left out,
 * the layout is either not found (null or 0) or rejected with an IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 60 with no gaps. 0 is never used because SparseIntArray.get returns 0
   * for a key it does not hold, and getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYADVIEW = 1;

  /**
   * Each constant has two roles: it is the value stored for one layout in
   * INTERNAL_LAYOUT_ID_LOOKUP and the label of one switch case in getDataBinder. Two layouts given
   * the same number would not compile, because duplicate case labels are rejected.
   */
  private static final int LAYOUT_ACTIVITYGAMEPAYDETAIL = 2;

  private static final int LAYOUT_ACTIVITYLOGININPUTPHONE = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYPAYDETAIL = 5;

  private static final int LAYOUT_ACTIVITYPAYORDER = 6;

  private static final int LAYOUT_ACTIVITYPERMISSION = 7;

  private static final int LAYOUT_ACTIVITYWELCOME = 8;

  private static final int LAYOUT_BANNERIMAGEPAGE = 9;

  private static final int LAYOUT_DIALOGADDAUTHACCOUNT = 10;

  private static final int LAYOUT_DIALOGAREAROLE = 11;

  private static final int LAYOUT_DIALOGDELEAUTHACCOUNT = 12;

  private static final int LAYOUT_DIALOGGAMEACCOUNT = 13;

  private static final int LAYOUT_DIALOGGOODSTYPE = 14;

  private static final int LAYOUT_DIALOGORDERDETAIL = 15;

  private static final int LAYOUT_DIALOGPAYTYPES = 16;

  private static final int LAYOUT_DIALOGPAYORDERGAMESELECT = 17;

  private static final int LAYOUT_DIALOGPRIVACYPROTOCOL = 18;

  private static final int LAYOUT_DIALOGSELECTHEADIMG = 19;

  private static final int LAYOUT_DIALOGSELECTTIME = 20;

  private static final int LAYOUT_EDITPERSONDATA = 21;

  private static final int LAYOUT_FRAGMENTABOUTUS = 22;

  private static final int LAYOUT_FRAGMENTACCTGAMELIST = 23;

  private static final int LAYOUT_FRAGMENTBOXHOME = 24;

  private static final int LAYOUT_FRAGMENTCOUNTRYLIST = 25;

  private static final int LAYOUT_FRAGMENTGAMEACCOUNTCHOOSEAREA = 26;

  private static final int LAYOUT_FRAGMENTGAMEACCOUNTCONFIRM = 27;

  private static final int LAYOUT_FRAGMENTGAMEACCTDETAILLIST = 28;

  private static final int LAYOUT_FRAGMENTGAMECHOOSEACCOUNT = 29;

  private static final int LAYOUT_FRAGMENTGAMECHOOSEGAME = 30;

  private static final int LAYOUT_FRAGMENTMESET = 31;

  /**
   * Follows LAYOUT_FRAGMENTMESET because fragment_me_set sorts before fragment_me_set_3. The "_3"
   * belongs to the layout name itself and is not the "_0" suffix that the tag rule adds.
   */
  private static final int LAYOUT_FRAGMENTMESET3 = 32;

  private static final int LAYOUT_FRAGMENTMODIFICATIONPERSONINFO = 33;

  private static final int LAYOUT_FRAGMENTPAYORDERLIST = 34;

  private static final int LAYOUT_FRAGMENTPERSONSET = 35;

  private static final int LAYOUT_FRAGMENTREALINFO = 36;

  private static final int LAYOUT_FRAGMENTSELECTCOUNTRYCODE = 37;

  private static final int LAYOUT_FRAGMENTSYSTEMPERMISSIONS = 38;

  private static final int LAYOUT_FRAGMENTTABWEBVIEW = 39;

  private static final int LAYOUT_ITEMACCTGAMEINFO = 40;

  private static final int LAYOUT_ITEMBOXHOMEGAMEGV = 41;

  /**
   * A separate id from LAYOUT_ITEMBOXHOMEGAMEGV, so the two grid item layouts reach different
   * cases and different binding classes even though their names differ only by the trailing 2.
   */
  private static final int LAYOUT_ITEMBOXHOMEGAMEGV2 = 42;

  private static final int LAYOUT_ITEMBOXHOMEGAMELV = 43;

  private static final int LAYOUT_ITEMBOXHOMEHORIZONTALGAME = 44;

  private static final int LAYOUT_ITEMCLOUDGAMEACCOUNT = 45;

  private static final int LAYOUT_ITEMGAMEACCTDETAIL = 46;

  private static final int LAYOUT_ITEMGAMEACCOUNTCHOOSE = 47;

  private static final int LAYOUT_ITEMGAMEPAYAREACHOOSE = 48;

  private static final int LAYOUT_ITEMGAMEPAYGOODS = 49;

  private static final int LAYOUT_ITEMGAMEPAYROLECHOOSE = 50;

  private static final int LAYOUT_ITEMGOODSTYPECHOOSE = 51;

  private static final int LAYOUT_ITEMPAYORDERLIST = 52;

  private static final int LAYOUT_ITEMPAYORDERLIST2 = 53;

  private static final int LAYOUT_ITEMPAYTYPEVIEW = 54;

  private static final int LAYOUT_ITEMPAYORDERGAMESELECT = 55;

  private static final int LAYOUT_ITEMSELECTHEADIMGLIST = 56;

  private static final int LAYOUT_VIEWITEMTEXT = 57;

  private static final int LAYOUT_VIEWMAINTAB = 58;

  private static final int LAYOUT_VIEWSEARCHTITLEBAR = 59;

  /**
   * Numbers 1 to 59 follow the alphabetical order of the layout file names.
   * item_choose_account_tool_list sorts between item_boxhome_horizontal_game and
   * item_cloud_game_account but takes 60 at the end. Lookups depend only on each number being
   * unique and above 0, not on any order, so a new layout can take 61 without renumbering the
   * others.
   */
  private static final int LAYOUT_ITEMCHOOSEACCOUNTTOOLLIST = 60;

  /**
   * The initial capacity of 60 equals the number of puts below, so filling the table does not grow
   * it. Keys are R.layout resource ids, which need not be consecutive. SparseIntArray keeps them
   * sorted and finds them by binary search.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(60);

  static {
    // Runs once while the class is initialized. The JVM finishes class initialization before any
    // thread can call a static or instance method, so getDataBinder never reads a partly filled
    // table. Keys are R.layout ids, values are the local ids above. For example,
    // R.layout.activity_main is stored with 4, so get(R.layout.activity_main) returns 4 and
    // selects the LAYOUT_ACTIVITYMAIN case. A second put with an existing key would silently
    // replace the earlier local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad_view, LAYOUT_ACTIVITYADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gamepay_detail, LAYOUT_ACTIVITYGAMEPAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_input_phone, LAYOUT_ACTIVITYLOGININPUTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_detail, LAYOUT_ACTIVITYPAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payorder, LAYOUT_ACTIVITYPAYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_image_page, LAYOUT_BANNERIMAGEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_auth_account, LAYOUT_DIALOGADDAUTHACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_area_role, LAYOUT_DIALOGAREAROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dele_auth_account, LAYOUT_DIALOGDELEAUTHACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_account, LAYOUT_DIALOGGAMEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_goods_type, LAYOUT_DIALOGGOODSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_detail, LAYOUT_DIALOGORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_types, LAYOUT_DIALOGPAYTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_payorder_game_select, LAYOUT_DIALOGPAYORDERGAMESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_protocol, LAYOUT_DIALOGPRIVACYPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_head_img, LAYOUT_DIALOGSELECTHEADIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_time, LAYOUT_DIALOGSELECTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_person_data, LAYOUT_EDITPERSONDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_acct_game_list, LAYOUT_FRAGMENTACCTGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_boxhome, LAYOUT_FRAGMENTBOXHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_country_list, LAYOUT_FRAGMENTCOUNTRYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_account_choose_area, LAYOUT_FRAGMENTGAMEACCOUNTCHOOSEAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_account_confirm, LAYOUT_FRAGMENTGAMEACCOUNTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_acct_detail_list, LAYOUT_FRAGMENTGAMEACCTDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_choose_account, LAYOUT_FRAGMENTGAMECHOOSEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_choose_game, LAYOUT_FRAGMENTGAMECHOOSEGAME);
    // fragment_me_set and fragment_me_set_3 are separate resources with separate keys, so each
    // maps to its own local id (31 and 32).
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me_set, LAYOUT_FRAGMENTMESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me_set_3, LAYOUT_FRAGMENTMESET3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modification_personinfo, LAYOUT_FRAGMENTMODIFICATIONPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_order_list, LAYOUT_FRAGMENTPAYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_person_set, LAYOUT_FRAGMENTPERSONSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_realinfo, LAYOUT_FRAGMENTREALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_country_code, LAYOUT_FRAGMENTSELECTCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_permissions, LAYOUT_FRAGMENTSYSTEMPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_webview, LAYOUT_FRAGMENTTABWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_acct_game_info, LAYOUT_ITEMACCTGAMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_boxhome_gamegv, LAYOUT_ITEMBOXHOMEGAMEGV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_boxhome_gamegv2, LAYOUT_ITEMBOXHOMEGAMEGV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_boxhome_gamelv, LAYOUT_ITEMBOXHOMEGAMELV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_boxhome_horizontal_game, LAYOUT_ITEMBOXHOMEHORIZONTALGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_game_account, LAYOUT_ITEMCLOUDGAMEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_acct_detail, LAYOUT_ITEMGAMEACCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gameaccount_choose, LAYOUT_ITEMGAMEACCOUNTCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gamepay_areachoose, LAYOUT_ITEMGAMEPAYAREACHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gamepay_goods, LAYOUT_ITEMGAMEPAYGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gamepay_rolechoose, LAYOUT_ITEMGAMEPAYROLECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goodstype_choose, LAYOUT_ITEMGOODSTYPECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_order_list, LAYOUT_ITEMPAYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_order_list2, LAYOUT_ITEMPAYORDERLIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_type_view, LAYOUT_ITEMPAYTYPEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payorder_game_select, LAYOUT_ITEMPAYORDERGAMESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_head_img_list, LAYOUT_ITEMSELECTHEADIMGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_text, LAYOUT_VIEWITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_tab, LAYOUT_VIEWMAINTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_title_bar, LAYOUT_VIEWSEARCHTITLEBAR);
    // Put last to match its local id of 60. The order of puts has no effect on lookups, because
    // SparseIntArray keeps its keys sorted by value whatever order they arrive in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_account_tool_list, LAYOUT_ITEMCHOOSEACCOUNTTOOLLIST);
  }

  /**
   * Builds the binding for a single root view. The layout id is first narrowed to a local id. If
   * it is not in the table the method returns null without reading the tag at all. For a known
   * layout, a missing tag throws RuntimeException, and a tag that is present but not the expected
   * string throws IllegalArgumentException naming the layout and the tag received. Each successful
   * call constructs a new binding object; nothing is cached here, so calling twice for the same
   * view yields two bindings.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns the stored local id, or 0 for any key it does not hold. Examples
    // of 0 are layouts outside this package and a layoutId of 0 itself. localizedLayoutId is
    // therefore always 0 or a value from 1 to 60.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored local id is at least 1, so this test is exactly "the layout belongs to this
    // table".
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here. A view from any other
      // layout gets null back even if it carries no tag at all.
      final Object tag = view.getTag();
      // Checked before the switch so an untagged view fails with one generic message, instead of
      // reaching a case whose equals test would then throw IllegalArgumentException with
      // "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so control only reaches the final
      // return null when the layout id is unknown. All 60 local ids have a case.
      switch(localizedLayoutId) {
        // Every case follows this pattern. The expected tag is "layout/" plus the layout file name
        // plus "_0", and it is compared by calling equals on the string literal. A tag that is not
        // a String, or a String with other text, compares unequal and reaches the throw, so no
        // ClassCastException can occur here.
        case  LAYOUT_ACTIVITYADVIEW: {
          if ("layout/activity_ad_view_0".equals(tag)) {
            return new ActivityAdViewBindingImpl(component, view);
          }
          // Only reached with a non-null tag that did not match. String concatenation calls the
          // tag's toString, so the message shows whatever object the view actually carried.
          throw new IllegalArgumentException("The tag for activity_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEPAYDETAIL: {
          if ("layout/activity_gamepay_detail_0".equals(tag)) {
            return new ActivityGamepayDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gamepay_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGININPUTPHONE: {
          if ("layout/activity_login_input_phone_0".equals(tag)) {
            return new ActivityLoginInputPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_input_phone is invalid. Received: " + tag);
        }
        // Worked case: getDataBinder(c, v, R.layout.activity_main) gets local id 4 from the lookup
        // and lands here. If v.getTag() is "layout/activity_main_0", a new
        // ActivityMainBindingImpl(c, v) is returned. A tag such as "layout/activity_main_1" fails
        // the equals test and throws the IllegalArgumentException below.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYDETAIL: {
          if ("layout/activity_pay_detail_0".equals(tag)) {
            return new ActivityPayDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYORDER: {
          if ("layout/activity_payorder_0".equals(tag)) {
            return new ActivityPayorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payorder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSION: {
          if ("layout/activity_permission_0".equals(tag)) {
            return new ActivityPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERIMAGEPAGE: {
          if ("layout/banner_image_page_0".equals(tag)) {
            return new BannerImagePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_image_page is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDAUTHACCOUNT: {
          if ("layout/dialog_add_auth_account_0".equals(tag)) {
            return new DialogAddAuthAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_auth_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAREAROLE: {
          if ("layout/dialog_area_role_0".equals(tag)) {
            return new DialogAreaRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_area_role is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELEAUTHACCOUNT: {
          if ("layout/dialog_dele_auth_account_0".equals(tag)) {
            return new DialogDeleAuthAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dele_auth_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMEACCOUNT: {
          if ("layout/dialog_game_account_0".equals(tag)) {
            return new DialogGameAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOODSTYPE: {
          if ("layout/dialog_goods_type_0".equals(tag)) {
            return new DialogGoodsTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_goods_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERDETAIL: {
          if ("layout/dialog_order_detail_0".equals(tag)) {
            return new DialogOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYTYPES: {
          if ("layout/dialog_pay_types_0".equals(tag)) {
            return new DialogPayTypesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_types is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYORDERGAMESELECT: {
          if ("layout/dialog_payorder_game_select_0".equals(tag)) {
            return new DialogPayorderGameSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_payorder_game_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACYPROTOCOL: {
          if ("layout/dialog_privacy_protocol_0".equals(tag)) {
            return new DialogPrivacyProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTHEADIMG: {
          if ("layout/dialog_select_head_img_0".equals(tag)) {
            return new DialogSelectHeadImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_head_img is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTTIME: {
          if ("layout/dialog_select_time_0".equals(tag)) {
            return new DialogSelectTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_time is invalid. Received: " + tag);
        }
        // A layout name with no activity, dialog, fragment, item or view prefix is handled exactly
        // like the rest. The tag rule only concatenates "layout/", the file name and "_0".
        case  LAYOUT_EDITPERSONDATA: {
          if ("layout/edit_person_data_0".equals(tag)) {
            return new EditPersonDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_person_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCTGAMELIST: {
          if ("layout/fragment_acct_game_list_0".equals(tag)) {
            return new FragmentAcctGameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_acct_game_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOXHOME: {
          if ("layout/fragment_boxhome_0".equals(tag)) {
            return new FragmentBoxhomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_boxhome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTRYLIST: {
          if ("layout/fragment_country_list_0".equals(tag)) {
            return new FragmentCountryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_country_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEACCOUNTCHOOSEAREA: {
          if ("layout/fragment_game_account_choose_area_0".equals(tag)) {
            return new FragmentGameAccountChooseAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_account_choose_area is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEACCOUNTCONFIRM: {
          if ("layout/fragment_game_account_confirm_0".equals(tag)) {
            return new FragmentGameAccountConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_account_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEACCTDETAILLIST: {
          if ("layout/fragment_game_acct_detail_list_0".equals(tag)) {
            return new FragmentGameAcctDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_acct_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMECHOOSEACCOUNT: {
          if ("layout/fragment_game_choose_account_0".equals(tag)) {
            return new FragmentGameChooseAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_choose_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMECHOOSEGAME: {
          if ("layout/fragment_game_choose_game_0".equals(tag)) {
            return new FragmentGameChooseGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_choose_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESET: {
          if ("layout/fragment_me_set_0".equals(tag)) {
            return new FragmentMeSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me_set is invalid. Received: " + tag);
        }
        // The expected tag holds two numeric parts: "_3" from the layout name and the "_0" suffix
        // every case appends. "layout/fragment_me_set_0" belongs to the previous case and is
        // rejected here.
        case  LAYOUT_FRAGMENTMESET3: {
          if ("layout/fragment_me_set_3_0".equals(tag)) {
            return new FragmentMeSet3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me_set_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODIFICATIONPERSONINFO: {
          if ("layout/fragment_modification_personinfo_0".equals(tag)) {
            return new FragmentModificationPersoninfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_modification_personinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYORDERLIST: {
          if ("layout/fragment_pay_order_list_0".equals(tag)) {
            return new FragmentPayOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONSET: {
          if ("layout/fragment_person_set_0".equals(tag)) {
            return new FragmentPersonSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_person_set is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREALINFO: {
          if ("layout/fragment_realinfo_0".equals(tag)) {
            return new FragmentRealinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_realinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTCOUNTRYCODE: {
          if ("layout/fragment_select_country_code_0".equals(tag)) {
            return new FragmentSelectCountryCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_country_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEMPERMISSIONS: {
          if ("layout/fragment_system_permissions_0".equals(tag)) {
            return new FragmentSystemPermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABWEBVIEW: {
          if ("layout/fragment_tab_webview_0".equals(tag)) {
            return new FragmentTabWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCTGAMEINFO: {
          if ("layout/item_acct_game_info_0".equals(tag)) {
            return new ItemAcctGameInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_acct_game_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOXHOMEGAMEGV: {
          if ("layout/item_boxhome_gamegv_0".equals(tag)) {
            return new ItemBoxhomeGamegvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_boxhome_gamegv is invalid. Received: " + tag);
        }
        // The tag here is "layout/item_boxhome_gamegv2_0". A view inflated from
        // item_boxhome_gamegv carries "layout/item_boxhome_gamegv_0", which only the
        // LAYOUT_ITEMBOXHOMEGAMEGV case accepts.
        case  LAYOUT_ITEMBOXHOMEGAMEGV2: {
          if ("layout/item_boxhome_gamegv2_0".equals(tag)) {
            return new ItemBoxhomeGamegv2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_boxhome_gamegv2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOXHOMEGAMELV: {
          if ("layout/item_boxhome_gamelv_0".equals(tag)) {
            return new ItemBoxhomeGamelvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_boxhome_gamelv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOXHOMEHORIZONTALGAME: {
          if ("layout/item_boxhome_horizontal_game_0".equals(tag)) {
            return new ItemBoxhomeHorizontalGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_boxhome_horizontal_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLOUDGAMEACCOUNT: {
          if ("layout/item_cloud_game_account_0".equals(tag)) {
            return new ItemCloudGameAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cloud_game_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEACCTDETAIL: {
          if ("layout/item_game_acct_detail_0".equals(tag)) {
            return new ItemGameAcctDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_acct_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEACCOUNTCHOOSE: {
          if ("layout/item_gameaccount_choose_0".equals(tag)) {
            return new ItemGameaccountChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gameaccount_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEPAYAREACHOOSE: {
          if ("layout/item_gamepay_areachoose_0".equals(tag)) {
            return new ItemGamepayAreachooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gamepay_areachoose is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEPAYGOODS: {
          if ("layout/item_gamepay_goods_0".equals(tag)) {
            return new ItemGamepayGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gamepay_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEPAYROLECHOOSE: {
          if ("layout/item_gamepay_rolechoose_0".equals(tag)) {
            return new ItemGamepayRolechooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gamepay_rolechoose is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSTYPECHOOSE: {
          if ("layout/item_goodstype_choose_0".equals(tag)) {
            return new ItemGoodstypeChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goodstype_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYORDERLIST: {
          if ("layout/item_pay_order_list_0".equals(tag)) {
            return new ItemPayOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_order_list is invalid. Received: " + tag);
        }
        // Same pattern as the item_pay_order_list case above. The two layouts differ only by the
        // trailing 2, so their tags differ only by the 2 before "_0".
        case  LAYOUT_ITEMPAYORDERLIST2: {
          if ("layout/item_pay_order_list2_0".equals(tag)) {
            return new ItemPayOrderList2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_order_list2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYTYPEVIEW: {
          if ("layout/item_pay_type_view_0".equals(tag)) {
            return new ItemPayTypeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_type_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYORDERGAMESELECT: {
          if ("layout/item_payorder_game_select_0".equals(tag)) {
            return new ItemPayorderGameSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payorder_game_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTHEADIMGLIST: {
          if ("layout/item_select_head_img_list_0".equals(tag)) {
            return new ItemSelectHeadImgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_head_img_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMTEXT: {
          if ("layout/view_item_text_0".equals(tag)) {
            return new ViewItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_text is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAINTAB: {
          if ("layout/view_main_tab_0".equals(tag)) {
            return new ViewMainTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEARCHTITLEBAR: {
          if ("layout/view_search_title_bar_0".equals(tag)) {
            return new ViewSearchTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_search_title_bar is invalid. Received: " + tag);
        }
        // Last in the switch because its local id is last. Case labels are matched by value, so
        // where a case sits in the switch has no effect on which one runs.
        case  LAYOUT_ITEMCHOOSEACCOUNTTOOLLIST: {
          if ("layout/item_choose_account_tool_list_0".equals(tag)) {
            return new ItemChooseAccountToolListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_account_tool_list is invalid. Received: " + tag);
        }
      }
    }
    // Returned for every layout id outside INTERNAL_LAYOUT_ID_LOOKUP, which lets a caller tell an
    // unhandled layout apart from a handled layout with a bad tag (an exception).
    return null;
  }

  /**
   * Variant for a layout with several root views. It returns null for a null or empty array. For a
   * known layout it only checks that the first view has a tag, then returns null as well. With the
   * code as it stands, this overload yields either null or a RuntimeException, never a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Tested before anything else so views[0] below can throw neither NullPointerException on the
    // array nor ArrayIndexOutOfBoundsException on an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same narrowing as the single-view overload: 0 for unknown layout ids, 1 to 60 otherwise.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layout ids and also for known ones whose first view has a tag.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: "layout/activity_main_0" gives
   * R.layout.activity_main. A null tag, or any string not in the table, gives 0. That includes a
   * known layout name with a suffix other than "_0" and a tag of a different letter case. Callers
   * must treat 0 as not found, since Android resource ids are never 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key and return null, which leads to the same 0 below, so this
    // early return only skips the map lookup.
    if (tag == null) {
      return 0;
    }
    // This is the first access to InnerLayoutIdLookup in this class. It triggers that nested
    // class's initialization, so its table is built on the first call here rather than when
    // DataBinderMapperImpl itself is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, and auto-unboxing that null would throw
    // NullPointerException, so null is mapped to 0 before unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. For example, 64 gives "item"
   * and 141 gives "viewModel". An id outside 0 to 146 is not held by the SparseArray, whose get
   * then returns null, so this method returns null rather than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills all 147 entries. Later calls are a binary
    // search over the sorted keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list of five new mapper objects on every call. The list's starting capacity of
   * 5 matches the five adds, so it does not grow. This class neither stores nor queries these
   * mappers; how they are combined with this one is left to the caller.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quararex.mcommon.DataBinderMapperImpl());
    // The next three lines add the core, paging and RecyclerView mappers of the binding collection
    // adapter library, each in its own package.
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.paging.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding variable id to variable name, read only by convertBrIdToString. Ids run
   * from 0 to 146 without gaps, so the starting capacity of 147 holds every entry without growing.
   * Entry 0 is "_all", which is kept apart from the named variables that follow it.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(147);

    static {
      // Keys go in ascending order. Each SparseArray.put therefore lands after all existing keys,
      // and no earlier entries are shifted while the table is filled.
      sKeys.put(0, "_all");
      sKeys.put(1, "accountDisplay");
      sKeys.put(2, "accountId");
      sKeys.put(3, "accountJade");
      sKeys.put(4, "accts");
      sKeys.put(5, "adImage");
      sKeys.put(6, "adName");
      sKeys.put(7, "adResponse");
      sKeys.put(8, "adUrl");
      sKeys.put(9, "adUrlOpenType");
      sKeys.put(10, "agreeProtocol");
      sKeys.put(11, "appName");
      sKeys.put(12, "available");
      sKeys.put(13, "bannerCount");
      sKeys.put(14, "bannerGames");
      sKeys.put(15, "btInfoTime");
      sKeys.put(16, "btPayTypt");
      sKeys.put(17, "checked");
      sKeys.put(18, "clickListener");
      sKeys.put(19, "countryCode");
      sKeys.put(20, "countryName");
      sKeys.put(21, "data");
      sKeys.put(22, "diaTitle");
      sKeys.put(23, "displayName");
      sKeys.put(24, "editInfo");
      sKeys.put(25, "emptyBanner");
      sKeys.put(26, "emptyGameList");
      sKeys.put(27, "enable");
      sKeys.put(28, "etActName");
      sKeys.put(29, "etSmsCode");
      sKeys.put(30, "filters");
      sKeys.put(31, "flowId");
      sKeys.put(32, "fontRate");
      sKeys.put(33, "formatedPhone");
      sKeys.put(34, "frescoUrl");
      sKeys.put(35, "gameAccountList");
      sKeys.put(36, "gameAcctDetail");
      sKeys.put(37, "gameIconUrl");
      sKeys.put(38, "gameId");
      sKeys.put(39, "gameInfo");
      sKeys.put(40, "gameName");
      sKeys.put(41, "gamePayAreaInfo");
      sKeys.put(42, "gamePayRoleInfo");
      sKeys.put(43, "games");
      sKeys.put(44, "goodsCode");
      sKeys.put(45, "goodsTypeInfo");
      sKeys.put(46, "goodsTypeList");
      sKeys.put(47, "gridGameList");
      sKeys.put(48, "gridItemBinding");
      sKeys.put(49, "gridItemBinding2");
      sKeys.put(50, "hasSold");
      sKeys.put(51, "haveMoreData");
      sKeys.put(52, "headList");
      sKeys.put(53, "headUrl");
      sKeys.put(54, "hint");
      sKeys.put(55, "horizontalItemBinding");
      sKeys.put(56, "iconBulgeImage");
      sKeys.put(57, "iconNormalImage");
      sKeys.put(58, "iconUrl");
      sKeys.put(59, "idNum");
      sKeys.put(60, "imgUrl");
      sKeys.put(61, "info");
      sKeys.put(62, "isDefaultAct");
      sKeys.put(63, "isGray");
      sKeys.put(64, "item");
      sKeys.put(65, "itemBinding");
      sKeys.put(66, "itemBinding2");
      sKeys.put(67, "itemListBinding");
      sKeys.put(68, "lastLogin");
      sKeys.put(69, "listColumnName");
      sKeys.put(70, "listGameList");
      sKeys.put(71, "listItemBinding");
      sKeys.put(72, "main");
      sKeys.put(73, "mark");
      sKeys.put(74, "maxLength");
      sKeys.put(75, "maxMonth");
      sKeys.put(76, "me");
      sKeys.put(77, "modificationinfo");
      sKeys.put(78, "month");
      sKeys.put(79, "name");
      sKeys.put(80, "nameSelection");
      sKeys.put(81, "needCertificate");
      // "nickName" (82) and "nickname" (83) differ only in letter case and are separate entries.
      // Lookups go by id, so the strings are never compared with each other.
      sKeys.put(82, "nickName");
      sKeys.put(83, "nickname");
      sKeys.put(84, "nicknameTxt");
      sKeys.put(85, "original");
      sKeys.put(86, "pageAdapter");
      sKeys.put(87, "pageManager");
      sKeys.put(88, "payOrdeIndicator");
      sKeys.put(89, "payOrderInfo");
      sKeys.put(90, "payOrderList");
      sKeys.put(91, "payOrderListFragments");
      sKeys.put(92, "payTypeCode");
      sKeys.put(93, "payTypeInfo");
      sKeys.put(94, "payTypeInfoList");
      sKeys.put(95, "payTypeName");
      sKeys.put(96, "personinfo");
      sKeys.put(97, "phone");
      sKeys.put(98, "phoneMaxLength");
      sKeys.put(99, "phoneNum");
      sKeys.put(100, "phoneStr");
      sKeys.put(101, "realIdNum");
      sKeys.put(102, "realInfoStatus");
      sKeys.put(103, "realInfoStatusText");
      sKeys.put(104, "realName");
      sKeys.put(105, "realinfo");
      sKeys.put(106, "reportSingleOn");
      sKeys.put(107, "roleList");
      sKeys.put(108, "selected");
      sKeys.put(109, "selection");
      sKeys.put(110, "sex");
      sKeys.put(111, "showBackBtn");
      sKeys.put(112, "showBulge");
      sKeys.put(113, "showBulgeBackground");
      sKeys.put(114, "showCountDown");
      sKeys.put(115, "showDebugMode");
      sKeys.put(116, "showDelete");
      sKeys.put(117, "showUnread");
      sKeys.put(118, "shownLogoutButton");
      sKeys.put(119, "signatrue");
      sKeys.put(120, "slogan");
      sKeys.put(121, "small");
      // "smsBtEnable" and "smsBtnEnable" are distinct names with ids 122 and 123. Each id returns
      // exactly its own string.
      sKeys.put(122, "smsBtEnable");
      sKeys.put(123, "smsBtnEnable");
      sKeys.put(124, "smsCode");
      sKeys.put(125, "soled");
      sKeys.put(126, "status");
      sKeys.put(127, "submitEnable");
      sKeys.put(128, "tabName");
      sKeys.put(129, "tag");
      sKeys.put(130, "text");
      sKeys.put(131, "timeRemind");
      sKeys.put(132, "titleBarTxt");
      sKeys.put(133, "totalBalance");
      sKeys.put(134, "transformationMethod");
      sKeys.put(135, "tryOpenDebugX5");
      sKeys.put(136, "types");
      sKeys.put(137, "unreadCount");
      sKeys.put(138, "value");
      sKeys.put(139, "versionName");
      sKeys.put(140, "viewData");
      sKeys.put(141, "viewModel");
      sKeys.put(142, "viewType");
      sKeys.put(143, "visb");
      sKeys.put(144, "voiceBtnEnable");
      sKeys.put(145, "webviewDebugOn");
      sKeys.put(146, "year");
    }
  }

  /**
   * Tag-to-layout table read only by getLayoutId. Each key is the exact string that the matching
   * getDataBinder case compares against. Each value is the R.layout id that
   * INTERNAL_LAYOUT_ID_LOOKUP maps to that same layout. So a tag turned into a layout id here and
   * passed back to getDataBinder reaches the case that accepts the same tag.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 60 is only a starting size for the HashMap; it may still resize while the 60
     * entries are added. The map is filled once, when the class is initialized, and never changed
     * afterwards.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(60);

    static {
      // Worked path: "layout/activity_ad_view_0" maps to R.layout.activity_ad_view, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into local id 1, the LAYOUT_ACTIVITYADVIEW case. A typo in
      // this key or in the switch literal would break that round trip: getLayoutId would return 0
      // for a tag that getDataBinder accepts, or the reverse.
      sKeys.put("layout/activity_ad_view_0", R.layout.activity_ad_view);
      sKeys.put("layout/activity_gamepay_detail_0", R.layout.activity_gamepay_detail);
      sKeys.put("layout/activity_login_input_phone_0", R.layout.activity_login_input_phone);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_pay_detail_0", R.layout.activity_pay_detail);
      sKeys.put("layout/activity_payorder_0", R.layout.activity_payorder);
      sKeys.put("layout/activity_permission_0", R.layout.activity_permission);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/banner_image_page_0", R.layout.banner_image_page);
      sKeys.put("layout/dialog_add_auth_account_0", R.layout.dialog_add_auth_account);
      sKeys.put("layout/dialog_area_role_0", R.layout.dialog_area_role);
      sKeys.put("layout/dialog_dele_auth_account_0", R.layout.dialog_dele_auth_account);
      sKeys.put("layout/dialog_game_account_0", R.layout.dialog_game_account);
      sKeys.put("layout/dialog_goods_type_0", R.layout.dialog_goods_type);
      sKeys.put("layout/dialog_order_detail_0", R.layout.dialog_order_detail);
      sKeys.put("layout/dialog_pay_types_0", R.layout.dialog_pay_types);
      sKeys.put("layout/dialog_payorder_game_select_0", R.layout.dialog_payorder_game_select);
      sKeys.put("layout/dialog_privacy_protocol_0", R.layout.dialog_privacy_protocol);
      sKeys.put("layout/dialog_select_head_img_0", R.layout.dialog_select_head_img);
      sKeys.put("layout/dialog_select_time_0", R.layout.dialog_select_time);
      sKeys.put("layout/edit_person_data_0", R.layout.edit_person_data);
      sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
      sKeys.put("layout/fragment_acct_game_list_0", R.layout.fragment_acct_game_list);
      sKeys.put("layout/fragment_boxhome_0", R.layout.fragment_boxhome);
      sKeys.put("layout/fragment_country_list_0", R.layout.fragment_country_list);
      sKeys.put("layout/fragment_game_account_choose_area_0", R.layout.fragment_game_account_choose_area);
      sKeys.put("layout/fragment_game_account_confirm_0", R.layout.fragment_game_account_confirm);
      sKeys.put("layout/fragment_game_acct_detail_list_0", R.layout.fragment_game_acct_detail_list);
      sKeys.put("layout/fragment_game_choose_account_0", R.layout.fragment_game_choose_account);
      sKeys.put("layout/fragment_game_choose_game_0", R.layout.fragment_game_choose_game);
      sKeys.put("layout/fragment_me_set_0", R.layout.fragment_me_set);
      // The key ends in "_3_0": the layout name fragment_me_set_3 followed by the shared "_0"
      // suffix. It is a different key from "layout/fragment_me_set_0" on the line above.
      sKeys.put("layout/fragment_me_set_3_0", R.layout.fragment_me_set_3);
      sKeys.put("layout/fragment_modification_personinfo_0", R.layout.fragment_modification_personinfo);
      sKeys.put("layout/fragment_pay_order_list_0", R.layout.fragment_pay_order_list);
      sKeys.put("layout/fragment_person_set_0", R.layout.fragment_person_set);
      sKeys.put("layout/fragment_realinfo_0", R.layout.fragment_realinfo);
      sKeys.put("layout/fragment_select_country_code_0", R.layout.fragment_select_country_code);
      sKeys.put("layout/fragment_system_permissions_0", R.layout.fragment_system_permissions);
      sKeys.put("layout/fragment_tab_webview_0", R.layout.fragment_tab_webview);
      sKeys.put("layout/item_acct_game_info_0", R.layout.item_acct_game_info);
      sKeys.put("layout/item_boxhome_gamegv_0", R.layout.item_boxhome_gamegv);
      // Kept distinct from the item_boxhome_gamegv entry so each tag resolves to its own layout
      // id. Two keys mapping to one id would send both tags to a single case, which accepts only
      // one of them.
      sKeys.put("layout/item_boxhome_gamegv2_0", R.layout.item_boxhome_gamegv2);
      sKeys.put("layout/item_boxhome_gamelv_0", R.layout.item_boxhome_gamelv);
      sKeys.put("layout/item_boxhome_horizontal_game_0", R.layout.item_boxhome_horizontal_game);
      sKeys.put("layout/item_cloud_game_account_0", R.layout.item_cloud_game_account);
      sKeys.put("layout/item_game_acct_detail_0", R.layout.item_game_acct_detail);
      sKeys.put("layout/item_gameaccount_choose_0", R.layout.item_gameaccount_choose);
      sKeys.put("layout/item_gamepay_areachoose_0", R.layout.item_gamepay_areachoose);
      sKeys.put("layout/item_gamepay_goods_0", R.layout.item_gamepay_goods);
      sKeys.put("layout/item_gamepay_rolechoose_0", R.layout.item_gamepay_rolechoose);
      sKeys.put("layout/item_goodstype_choose_0", R.layout.item_goodstype_choose);
      sKeys.put("layout/item_pay_order_list_0", R.layout.item_pay_order_list);
      sKeys.put("layout/item_pay_order_list2_0", R.layout.item_pay_order_list2);
      sKeys.put("layout/item_pay_type_view_0", R.layout.item_pay_type_view);
      sKeys.put("layout/item_payorder_game_select_0", R.layout.item_payorder_game_select);
      sKeys.put("layout/item_select_head_img_list_0", R.layout.item_select_head_img_list);
      sKeys.put("layout/view_item_text_0", R.layout.view_item_text);
      sKeys.put("layout/view_main_tab_0", R.layout.view_main_tab);
      sKeys.put("layout/view_search_title_bar_0", R.layout.view_search_title_bar);
      // Last entry, in the same relative position as in INTERNAL_LAYOUT_ID_LOOKUP. HashMap does
      // not keep insertion order, so the position has no effect on lookups.
      sKeys.put("layout/item_choose_account_tool_list_0", R.layout.item_choose_account_tool_list);
    }
  }
}
