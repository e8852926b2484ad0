/*
 * Shows a dialog where the user picks a target table, then moves, merges or copies the source
 * table onto it. getInstance stores the source table as JSON plus a mode, onCreateView parses that
 * JSON into oldDiningArea and builds the area tabs, and onStart loads the areas. On confirm,
 * queryUidTable fetches the chosen table into newDiningArea. getClickShiftArea or copyTable then
 * decides what to send: on a vice machine it sends a coded request to the main machine, otherwise
 * it calls DiningAreaActionService locally. Both routes end in one of three result listeners,
 * which close the dialog, post a refresh event and push a print job. The shared fields
 * oldDiningArea, newDiningArea and order carry state between these asynchronous steps.
 */
package com.ixdenex.diningarea.inner.widget.table;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.ixdenex.base.R;
import com.ixdenex.base.action.listener.IActionResultListener;
import com.ixdenex.base.action.model.DiningAreaRequestModel;
import com.ixdenex.base.action.service.DiningAreaActionService;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.ScreenUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ScanApiService;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.base.widget.CommonOneTextDialog;
import com.ixdenex.dish.inner.presenter.DishCartPresenter;
import com.ixdenex.print.inner.event.impl.TableChangePrintEvent;
import com.ixdenex.printapi.bean.TablePrintEty;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.action.ActionDo;
import com.ixdenex.vice.localhttpapi.ViceOrderService;
import com.ixdenex.vice.localhttpapi.ViceTableService;

import calsavel.bean.ConfigXml;
import calsavel.bean.DiningArea;
import calsavel.bean.Order;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 换桌，区域选择
 */
public class TableDialogFragment extends BaseDialogFragment implements View.OnClickListener{

    /**
     * Argument key for the source table, stored as the JSON of a DiningArea and parsed with gson
     * in onCreateView.
     */
    public static final String FIRST_DININGAREA = "first_diningarea";
    public static final String TABLE_LIST = "table_list";
    private TabLayout mTablayout;
    private ViewPager mViewpager;
    private MyFragmentPagerAdapter mPagerAdapter;
    /**
     * Area list shared by reference with the pager adapter. getDiningTableArea refills this same
     * list object, so notifyDataSetChanged is enough to show the new tabs.
     */
    private List<DiningArea> listViewClassfy = new ArrayList<>();
    /**
     * Read once when the fragment is built; supplies shopperId and machineId for every request
     * sent to ViceMachineService.
     */
    private ConfigXml configXml = BaseApp.getInstance().getConfigXml();
    /**
     * Created in onCreateView and cleared in onDestroy. Only requests handed to
     * BaseApp.viceNetworkRequest are given this object.
     */
    private CompositeSubscription mCompositeSubscription;
    private Button btn_confirm;
    public static final String TYPE_MOVEMERGE = "type_movemerge";
    //转台1，合台5，复制台6
    private int type_movemerge;
    private String first_diningarea;
    private TextView tvTitle;
    private ImageView ivClose;
    private Button btn_cancle;
    private LinearLayout layout_show;
    private TextView tv_copy_table_tip; //复制台号提示语
    /**
     * Order loaded by queryOrder for the settled-table move, the settled merge and the copy. It is
     * passed to the print events, and paths that never query an order leave it at its previous
     * value, null at first.
     */
    private Order order;
    /**
     * oldDiningArea is the source table parsed from the arguments, and newDiningArea is replaced
     * by each queryUidTable response. getClickShiftArea changes both before they are sent, so the
     * result listeners and the print methods see the changed values.
     */
    private DiningArea newDiningArea, oldDiningArea;
    private ImageView iv_close;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the instance is registered for its whole
        // created lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sized here because the dialog window exists by onResume; on a 1920x1080 screen the
        // window becomes 960 wide and 720 high.
        getDialog().getWindow().setLayout(ScreenUtil.getScreenWidth(BaseApp.context)/2, ScreenUtil.getScreenHeight(BaseApp.context)*2/3);
    }

    /**
     * Factory that every caller should use, because onCreateView reads both arguments and
     * getArguments() is null for a fragment built without them.
     */
    public static TableDialogFragment getInstance(String firstDiningAreaClickPosition,int type_movemerge){

        // Clears the saved choice so a pick left over from an earlier dialog cannot be confirmed
        // before the user picks again.
        SpUtil.putString("diningarea_choiceposition","");
        TableDialogFragment mTableDialogFragment = new TableDialogFragment();
        Bundle args = new Bundle();
        args.putString(FIRST_DININGAREA,firstDiningAreaClickPosition);
        args.putInt(TYPE_MOVEMERGE,type_movemerge);
        mTableDialogFragment.setArguments(args);
        return mTableDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentRootView = inflater.inflate(com.ixdenex.tablet.R.layout.layout_diningarea_tabledialog, container);

        mTablayout = fragmentRootView.findViewById(com.ixdenex.tablet.R.id.tablayout);
        mViewpager = fragmentRootView.findViewById(com.ixdenex.tablet.R.id.viewpager);

        btn_confirm = fragmentRootView.findViewById(com.ixdenex.tablet.R.id.btn_confirm);
        tvTitle = fragmentRootView.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        tv_copy_table_tip = fragmentRootView.findViewById(com.ixdenex.tablet.R.id.tv_copy_table_tip);
        ivClose = fragmentRootView.findViewById(R.id.iv_close);
        layout_show = fragmentRootView.findViewById(com.ixdenex.tablet.R.id.layout_show);

        ivClose.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        btn_cancle = fragmentRootView.findViewById(com.ixdenex.tablet.R.id.btn_cancle);
        btn_cancle.setOnClickListener(this);
        // Mode and source table come from the arguments set in getInstance.
        type_movemerge = getArguments().getInt(TYPE_MOVEMERGE);
        first_diningarea = getArguments().getString(FIRST_DININGAREA);
        tvTitle.setText(StringXmlUtil.getInstance().getString(R.string.table_detail));
        // Mode decides the confirm label; only copy mode (6) shows the copy hint text.
        if (type_movemerge == 1){
            btn_confirm.setText(StringXmlUtil.getInstance().getString(R.string.diningarea_confirm_movetable));
            tv_copy_table_tip.setVisibility(View.GONE);
        }else if (type_movemerge == 5){
            btn_confirm.setText(StringXmlUtil.getInstance().getString(R.string.diningarea_confirm_mergetable));
            tv_copy_table_tip.setVisibility(View.GONE);
        }else if (type_movemerge == 6){
            btn_confirm.setText(StringXmlUtil.getInstance().getString(R.string.diningarea_confirm_copytable));
            tv_copy_table_tip.setVisibility(View.VISIBLE);
        }
        // Precondition: the argument must be the JSON of a DiningArea, because every move, merge
        // and copy path reads fields of oldDiningArea.
        oldDiningArea = DBAppication.gson.fromJson(first_diningarea, DiningArea.class);
        // The adapter receives the still-empty list; the tabs fill in after getDiningTableArea
        // answers.
        mPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), listViewClassfy, first_diningarea);
        mPagerAdapter.setType_movemerge(type_movemerge);
        mViewpager.setAdapter(mPagerAdapter);
        mTablayout.setupWithViewPager(mViewpager);
        // Created before onStart runs, so getDiningTableArea always has a subscription container
        // to use.
        mCompositeSubscription = new CompositeSubscription();
        // Stops a stray tap outside the window from cancelling a table operation that is half
        // chosen.
        getDialog().setCanceledOnTouchOutside(false);
        return fragmentRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the areas each time the fragment starts, for example when it returns from the
        // background.
        getDiningTableArea();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            getDialog().cancel();
        } else if (id == com.ixdenex.tablet.R.id.btn_confirm) {
            // The saved value is a table pid that is passed as "pid" to queryUidTable. An empty
            // value means no table was picked, so confirm is ignored.
            String clickPosition = SpUtil.getString("diningarea_choiceposition");
            if (TextUtils.isEmpty(clickPosition))return;
            // Move and merge share type 0, which leads to getClickShiftArea, where the states of
            // the two tables pick the actual operation.
            if (type_movemerge == 1||type_movemerge==5){
                queryUidTable(clickPosition, 0,-1);
            }else if (type_movemerge == 6){
                //复制台
                queryUidTable(clickPosition, 1,-1);
            }
        } else if (id == com.ixdenex.tablet.R.id.btn_cancle) {
            // Cancel clears the saved choice. The close icon does not, but the next getInstance
            // clears it.
            SpUtil.putString("diningarea_choiceposition","");
            getDialog().cancel();
        }
    }

    private void getDiningTableArea(){

        // Loads the area list through the vice request helper; the success callback receives the
        // raw JSON array text.
        BaseApp.viceNetworkRequest(mCompositeSubscription,ServiceFactory.findApiService(ViceTableService.class).getDiningTableArea(), new Action1<String>() {
            @Override
            public void call(String s) {
                if (TextUtils.isEmpty("{}")){
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.connect_master_fail));
                }
                // An empty reply leaves the current tabs unchanged.
                if (!TextUtils.isEmpty(s)){
                    List<DiningArea> mListDiningArea = JSON.parseArray(s,DiningArea.class);
                    if (mListDiningArea!=null&&mListDiningArea.size()>0){
                        // Replaces the list contents in place rather than assigning a new list, so
                        // the adapter keeps seeing the same object.
                        listViewClassfy.clear();
                        listViewClassfy.addAll(mListDiningArea);
                        // Adds a synthetic "all tables" entry with an empty pid at index 0. If the
                        // reply holds areas A and B, the tabs read All, A, B.
                        DiningArea mDiningArea = new DiningArea();
                        mDiningArea.setName(StringXmlUtil.getInstance().getString(R.string.diningarea_all_table));
                        mDiningArea.setPid("");
                        listViewClassfy.add(0,mDiningArea);
                        // Hides the content until reflex has resized the tabs; reflex makes it
                        // visible again in its finally block.
                        layout_show.setVisibility(View.INVISIBLE);
                        mPagerAdapter.notifyDataSetChanged();
                        reflex(mTablayout);
                    }
                }
            }
        }, new Action1<String>() {
            // Failures are ignored here, so the old tabs stay and layout_show is not hidden.
            @Override
            public void call(String s) {

            }
        });
    }
    //点击换台查询uid的接口
    private void queryUidTable(String name,int type,int num){
        // Fetches the picked target table using code 1007 and the pid. The reply becomes
        // newDiningArea, then type 0 leads to getClickShiftArea and type 1 to copyTable.
        HashMap<String, Object> dataCollect = new HashMap<>();
        dataCollect.put("shopperId",configXml.getShopperId());
        dataCollect.put("classCode",10001);
        dataCollect.put("machineId",configXml.getMachineId());
        dataCollect.put("pid",name);
        dataCollect.put("code", 1007 );
        ServiceFactory.findApiService(ViceMachineService.class).operationViceDiningTable(dataCollect).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        // An empty reply does nothing further and the dialog stays open.
                        if (!TextUtils.isEmpty(response)){
                            DiningArea diningArea = JSON.parseObject(response,DiningArea.class);
                            newDiningArea = diningArea;
                            if (type == 0) {
                                getClickShiftArea();
                            }else if(1==type) {
                                //复制台
                               copyTable();
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String errorMessage) {
                        // Shows the request error and leaves the dialog open, so the user can try
                        // again.
                        ToastUtil.show(getActivity() ,errorMessage);
                    }
                });
    }
    /**
     * 复制台：查询原台的订单，由 queryOrderOperation 的 case 10 为新台下单
     */
    private void copyTable() {
        // Loads the source table's order with type 10; the copy itself is sent from
        // queryOrderOperation once the order arrives.
        queryOrder(oldDiningArea.getOrderNums(), 10, 0);
    }
    /**
     * 获取点击换台后的区域信息
     */
    private void getClickShiftArea() {
        // Tells listeners on the "diningarea_table_show" tag that a table change is starting,
        // before any state is changed.
        EventBus.getDefault().post("notshow", "diningarea_table_show");

        // Copies every needed value first, because the setters below overwrite the source fields.
        // For example, oldOrderNum must be read before setOrderNums("") clears it.
        int oldState = oldDiningArea.getState();
        int newState = newDiningArea.getState();
        String oldOrderNum = oldDiningArea.getOrderNums();
        int oldPeoplerNum = oldDiningArea.getPersons();
        int newPeopleNum = newDiningArea.getPersons();
        String oldUid = oldDiningArea.getUid();
        String newUId = newDiningArea.getUid();
        Double oldTotalPrice = oldDiningArea.getTotalPrice();
        String newDiningareaName = newDiningArea.getName();
        Double newAllOrderTotalPrice = newDiningArea.getOriginal_price();
        Double oldAllOrderTotalPrice = oldDiningArea.getOriginal_price();
        Date oldCreateTime = oldDiningArea.getCreateTime();

        // Only four pairs of (source state, target state) act: (1,0) moves, (2,0) moves a settled
        // table, (1,1) merges and (2,2) merges after a check. Any other pair only posts the event
        // above.
        if (oldState == 1 && newState == 0) {
            // With an order number, the order, head count, original price and state move to the
            // target, and the source is reset to an empty table.
            if (!TextUtils.isEmpty(oldOrderNum)){
                oldDiningArea.setState(0);
                oldDiningArea.setIsPrintPreOrder(0);
                oldDiningArea.setPersons(0);
                oldDiningArea.setOrderNums("");
                oldDiningArea.setOriginal_price(0.0);
                newDiningArea.setOrderNums(oldOrderNum);
                newDiningArea.setPersons(oldPeoplerNum);
                newDiningArea.setOriginal_price(oldAllOrderTotalPrice);
                newDiningArea.setState(1);
                // The target takes the source's open time only when the source has one; otherwise
                // it keeps its own.
                if (oldCreateTime != null){
                    newDiningArea.setCreateTime(oldCreateTime);
                }
                // When scan ordering is on, the scan service is also told of the move, with an
                // empty target order number because the target table was empty.
                if (AppConfig.scanstart){
                    doChangeTable(oldOrderNum,oldUid,newUId,"");
                }
                moveDiningArea();
            }else {
                oldDiningArea.setState(0);
                oldDiningArea.setIsPrintPreOrder(0);
                oldDiningArea.setPersons(0);
                newDiningArea.setPersons(oldPeoplerNum);
                newDiningArea.setState(1);
                if (oldCreateTime != null){
                    newDiningArea.setCreateTime(oldCreateTime);
                }
                moveDiningArea();
            }
        } else if (oldState == 2 && newState == 0) {
            // 从结算的台换到空台
            oldDiningArea.setState(0);
            oldDiningArea.setPersons(0);
            oldDiningArea.setTotalPrice(0d);
            oldDiningArea.setOriginal_price(0.0);
            oldDiningArea.setOrderNums("");
            newDiningArea.setOrderNums(oldOrderNum);
            newDiningArea.setPersons(oldPeoplerNum);
            //移动台给新台预结状态
            newDiningArea.setIsPrintPreOrder(oldDiningArea.getIsPrintPreOrder());
            oldDiningArea.setIsPrintPreOrder(0);
            newDiningArea.setOriginal_price(oldAllOrderTotalPrice);
            newDiningArea.setTotalPrice(oldTotalPrice);
            newDiningArea.setState(2);
            if (oldCreateTime != null){
                newDiningArea.setCreateTime(oldCreateTime);
            }
            // Unlike the (1,0) move, this move waits for the order: case 8 rewrites the order's
            // table and then calls moveDiningArea. An empty or "-1" reply means nothing is sent.
            queryOrder(oldOrderNum,8,0);
        } else if (oldState == 1&& newState == 1) {
            // 合并已点餐的台号
            int peopleNum = oldPeoplerNum + newPeopleNum;
            // Merges are refused when the combined head count is above 127, for example 100 + 30 =
            // 130. The return comes before any setter, so both tables stay unchanged.
            if (peopleNum > 127) {
                ToastUtil.show(getActivity(), StringXmlUtil.getInstance().getString(R.string.too_many_person));
                return;
            }
            // The source is emptied and the target takes the summed head count before
            // mergeDiningArea reads them. With 4 and 2 guests, the request carries 0 for the
            // source and 6 for the target.
            oldDiningArea.setState(0);
            oldDiningArea.setIsPrintPreOrder(0);
            oldDiningArea.setPersons(0);
            newDiningArea.setPersons(peopleNum);
            newDiningArea.setState(1);
            mergeDiningArea();
        } else if (oldState == 2 && newState == 2) {
            // Settled tables are not changed here. queryOrder case 9 checks the pay status and
            // asks for confirmation before merging.
            int personNum = oldPeoplerNum + newPeopleNum;
            if (personNum > 127) {
                ToastUtil.show(getActivity(), StringXmlUtil.getInstance().getString(R.string.too_many_person));
                return;
            }
            queryOrder(oldOrderNum,9,0);
        }

    }
    //原台已点，新台空台后移台
    private void moveDiningArea() {
       // Vice machines forward both tables to the main machine with code 1006; the main machine
       // moves them locally. Both routes report to moveTableOrderActionResultListener.
       if (BaseApp.getInstance().isVice){
           viceUpdateMoveDiningMain(newDiningArea,oldDiningArea,1006,0);
       }else {
           DiningAreaRequestModel request = new DiningAreaRequestModel();
           request.setNewDining(newDiningArea);
           request.setOldDining(oldDiningArea);
           DiningAreaActionService.getInstance().moveTable(request, moveTableOrderActionResultListener);
       }
    }
    /**
     * Handles merge results from both the local service and the vice request. onMainThread closes
     * the dialog if it still exists, and onOtherThread reports the outcome and prints.
     */
    IActionResultListener<IActionResultListener.ActionResult<DiningAreaRequestModel>> mergeTableOrderActionResultListener = new IActionResultListener<IActionResultListener.ActionResult<DiningAreaRequestModel>>() {
        @Override
        public void onMainThread(IActionResultListener.ActionResult<DiningAreaRequestModel> actionResult) {
            // getDialog() can be null once the fragment is gone, so the cancel is guarded.
            if (getDialog()!=null)
                getDialog().cancel();
        }
        @Override
        public void onOtherThread(IActionResultListener.ActionResult<DiningAreaRequestModel> actionResult) {
            if (actionResult.isSuccess()) {
                ToastUtil.show(getActivity(), StringXmlUtil.getInstance().getString(R.string.integrate_table_success));
                EventBus.getDefault().post("Refresh", "vice_refresh_table");
                // Prints from the fields as getClickShiftArea left them. After a (1,1) merge of 4
                // and 2 guests, the total is 0 + 6 = 6; after a (2,2) merge, the fields are
                // unchanged, so the total is 4 + 2 = 6.
                mergeTablePrint();
                // Only the main machine runs ActionDo.doDiningArea on the result.
                if (BaseApp.getInstance().isMain) {
                    ActionDo.doDiningArea(actionResult);
                }
            }else {
                ToastUtil.show(getActivity(),actionResult.getDesc());
            }
        }

        @Override
        public boolean isNotNeedOtherThread() {
            return false;
        }
    };
    /**
     * Move results follow the same steps as the merge listener, but show the move message and
     * print a move ticket.
     */
    IActionResultListener<IActionResultListener.ActionResult<DiningAreaRequestModel>> moveTableOrderActionResultListener = new IActionResultListener<IActionResultListener.ActionResult<DiningAreaRequestModel>>() {
        @Override
        public void onMainThread(IActionResultListener.ActionResult<DiningAreaRequestModel> actionResult) {
            if (getDialog()!=null)
                getDialog().cancel();
        }
        @Override
        public void onOtherThread(IActionResultListener.ActionResult<DiningAreaRequestModel> actionResult) {
            if (actionResult.isSuccess()) {
                ToastUtil.show(getActivity(), StringXmlUtil.getInstance().getString(R.string.remove_table_success));
                EventBus.getDefault().post("Refresh", "vice_refresh_table");
                moveTablePrint();
                if (BaseApp.getInstance().isMain) {
                    ActionDo.doDiningArea(actionResult);
                }
            }else {
                ToastUtil.show(getActivity(),actionResult.getDesc());
            }
        }

        @Override
        public boolean isNotNeedOtherThread() {
            return false;
        }

    };
    //复制台服务器回调
    IActionResultListener<IActionResultListener.ActionResult<DiningAreaRequestModel>> copyTableoOrderActionResultListener = new IActionResultListener<IActionResultListener.ActionResult<DiningAreaRequestModel>>() {
        @Override
        public void onMainThread(IActionResultListener.ActionResult<DiningAreaRequestModel> actionResult) {
            if (getDialog()!=null)
                getDialog().cancel();
        }
        @Override
        public void onOtherThread(IActionResultListener.ActionResult<DiningAreaRequestModel> actionResult) {
            if (actionResult.isSuccess()) {
                ToastUtil.show(getActivity(), StringXmlUtil.getInstance().getString(R.string.diningarea_copytable_success));
                EventBus.getDefault().post("Refresh", "vice_refresh_table");
                DiningAreaRequestModel diningAreaRequestModel = actionResult.getData();
                // Prints only when the result carries a new order, so a success without data still
                // refreshes but prints nothing.
                if (diningAreaRequestModel!=null&&diningAreaRequestModel.getNewOrder()!=null)
                    DishCartPresenter.printOrder(diningAreaRequestModel.getNewOrder());
                if (BaseApp.getInstance().isMain) {
                    ActionDo.doDiningArea(actionResult);
                }
            }else {
                ToastUtil.show(getActivity(),actionResult.getDesc());
            }
        }

        @Override
        public boolean isNotNeedOtherThread() {
            return false;
        }
    };
    /**
     * 静态接口，换台,移台,复制台的调用，动销推送统一调用--根据三个码
     */
    private void doChangeTable(String oldOrderNum, String oldUid, String newUId, String targetOrderNum) {
        Map<String, String> params = new HashMap<>(0);
        params.put("sourceOrderNum", oldOrderNum);
        params.put("sourceTableUid", oldUid);
        params.put("targetTableUid", newUId);
        params.put("targetOrderNum",targetOrderNum);
        ServiceFactory.findApiService(ScanApiService.class)
                .doChangeTable(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {

                    }

                    @Override
                    protected void onFailure(String s) {

                    }
                });
    }

    //主机移台副机调用
    private void viceUpdateMoveDiningMain(DiningArea newDiningArea,DiningArea oldDiningArea,int code,int type){
        // Sends the target table as areaJson and the source as moveTableJson, both already changed
        // by getClickShiftArea, together with the given code.
        HashMap<String, Object> dataCollect = new HashMap<>();
        dataCollect.put("shopperId",configXml.getShopperId());
        dataCollect.put("classCode",10001);
        dataCollect.put("machineId",configXml.getMachineId());
        dataCollect.put("code",code );
        dataCollect.put("areaJson", JSON.toJSONString(newDiningArea));
        dataCollect.put("moveTableJson", JSON.toJSONString(oldDiningArea));
        ServiceFactory.findApiService(ViceMachineService.class).operationViceDiningTable(dataCollect).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        if (!TextUtils.isEmpty(response)){
                            // The TypeToken keeps the generic type, so gson builds
                            // DiningAreaRequestModel inside the result instead of a plain map.
                            Type resultType = new TypeToken<IActionResultListener.ActionResult<DiningAreaRequestModel>>() {}.getType();
                            IActionResultListener.ActionResult<DiningAreaRequestModel> actionResult = DBAppication.gson.fromJson(response, resultType);
                            // Calls both listener methods in turn on the main thread, the same
                            // order used for the local service result.
                            moveTableOrderActionResultListener.onMainThread(actionResult);
                            moveTableOrderActionResultListener.onOtherThread(actionResult);
                        }
                    }

                    @Override
                    protected void onFailure(String errorMessage) {
                        // A failed forward closes the dialog without a message.
                        if (getDialog()!=null)
                            getDialog().cancel();
                    }
                });
    }

    /*
     * 查询单号
     * **/
    public void queryOrder(String orderNum,int type,int orderSource){
        // Fetches an order by number and passes it on with the type: 8 moves, 9 merges, 10 copies.
        // An empty or "-1" reply stops the flow silently.
        BaseApp.viceNetworkRequest(mCompositeSubscription,ServiceFactory.findApiService(ViceOrderService.class).quiryOrderByNum(orderNum), new Action1<String>() {
            @Override
            public void call(String response) {
                if (!TextUtils.isEmpty(response) && !response.equals("-1")) {
                    Order order = JSON.parseObject(response, Order.class);
                    queryOrderOperation(order, type, orderSource,orderNum);
                }
            }
        }, new Action1<String>() {
            @Override
            public void call(String s) {

            }
        });
    }
    /**
     * Points the fetched order at the target table's name and uid before the move, so the move
     * ticket prints with the new table.
     */
    private void orderMoveDiningMain(Order order,String oldOrderNum) {
        this.order = order;
        if (this.order != null){
            this.order.setTableNum(newDiningArea.getName());
            this.order.setTableUid(newDiningArea.getUid());
        }
        moveDiningArea();
    }

    private void queryOrderOperation(Order order, int type, int orderSource,String orderNum) {
        switch (type){
            // Case 8 comes from the settled-table move in getClickShiftArea.
            case 8:
                orderMoveDiningMain(order, orderNum);
                break;
            case 9:
                this.order = order;
                // An order whose payStatus is 2 cannot be merged; the user gets a toast and
                // nothing changes.
                if (order.getPayStatus() == 2) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.can_not_integrate_table));
                    return;
                }
                // The merge runs only when the user confirms; dismissing this dialog leaves both
                // tables as they were.
                final CommonOneTextDialog dialog = new CommonOneTextDialog(getActivity());
                dialog.setName(StringXmlUtil.getInstance().getString(R.string.diningarea_merge_platform));
                dialog.setDescribtion(StringXmlUtil.getInstance().getString(R.string.diningarea_merge_platform_warning));
                dialog.setmTvConfirmOnClickListener(new CommonOneTextDialog.TvConfirmOnClickListener() {
                    @Override
                    public void onConfirmClick() {
                        mergeDiningArea();
                        dialog.cancel();

                    }
                });
                dialog.show();
                break;
            case 10:
                //复制台
                this.order = order;
                // A source order with no items cannot be copied, whether the list is null or
                // empty.
                if (order.getItems() == null || order.getItems().size() == 0) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.can_not_copy_empty));
                    return;
                }
                // Vice machines ask the main machine to copy. Otherwise the copy runs locally with
                // the shopper's estimate-specifications setting.
                if (BaseApp.getInstance().isVice){
                    copyTableMain();
                }else {
                    int isOpenEstimateSpecifications = BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS();
                    DiningAreaActionService.getInstance().copyTable(newDiningArea.getUid(),oldDiningArea.getUid(), isOpenEstimateSpecifications,copyTableoOrderActionResultListener);
                }
                break;
        }
    }

    /**
     * Asks the main machine to copy the source table's order onto the target, using code 1019 and
     * both table uids.
     */
    private void copyTableMain() {
        //当台已点与新台空台，复制新订单需要创建--点击复制 查询单号
        HashMap<String, Object> dataCollect = new HashMap<>();
        dataCollect.put("shopperId",configXml.getShopperId());
        dataCollect.put("classCode",10001);
        dataCollect.put("machineId",configXml.getMachineId());
        dataCollect.put("code",1019 );
        dataCollect.put("newTableUid",newDiningArea.getUid() );
        dataCollect.put("oldTableUid",oldDiningArea.getUid() );
        ServiceFactory.findApiService(ViceMachineService.class).operationViceDiningTable(dataCollect).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        // An empty reply leaves the dialog open and calls no listener.
                        if (!TextUtils.isEmpty(response)){
                            Type resultType = new TypeToken<IActionResultListener.ActionResult<DiningAreaRequestModel>>() {}.getType();
                            IActionResultListener.ActionResult<DiningAreaRequestModel> actionResult = DBAppication.gson.fromJson(response, resultType);
                            copyTableoOrderActionResultListener.onMainThread(actionResult);
                            copyTableoOrderActionResultListener.onOtherThread(actionResult);
                        }
                    }
                    @Override
                    protected void onFailure(String errorMessage) {
                        // A failed request closes the dialog without a message.
                        if (getDialog()!=null)
                            getDialog().cancel();
                    }
                });
    }

    /**
     * 合并已点餐，已点餐
     */
    public void mergeDiningArea() {
        // Values named old are read from the target table newDiningArea, and those named new from
        // the source oldDiningArea, except the two head counts, which follow their names.
        String oldOrderNum = newDiningArea.getOrderNums();
        String newOrderNum = oldDiningArea.getOrderNums();
        double oldTotalPrice = newDiningArea.getTotalPrice();
        double newTotalPrice = oldDiningArea.getTotalPrice();
        int oldPeopleNum = oldDiningArea.getPersons();
        int newPeopleNum = newDiningArea.getPersons();
        String oldUId = newDiningArea.getUid();
        String newUId = oldDiningArea.getUid();
        Double oldAllOrderTotalPrice = newDiningArea.getOriginal_price();
        Double newAllOrderTotalPrice = oldDiningArea.getOriginal_price();
        String newDiningareaName = newDiningArea.getName();
        if (BaseApp.getInstance().isVice){
            mergeOrder(oldOrderNum,newOrderNum,oldUId,newUId,oldTotalPrice,newTotalPrice,newPeopleNum,oldPeopleNum,newDiningareaName,oldAllOrderTotalPrice,newAllOrderTotalPrice);
        }else {
            // The main-machine call passes the head counts in the order newPeopleNum then
            // oldPeopleNum. This matches the mergeOrder call above.
            DiningAreaActionService.getInstance().mergeTable(oldOrderNum,newOrderNum,oldUId,newUId,oldTotalPrice,newTotalPrice,newPeopleNum,oldPeopleNum,oldAllOrderTotalPrice,newAllOrderTotalPrice,mergeTableOrderActionResultListener);
        }
    }

    /**
     * Sends the merge to the main machine with code 1015. After the crossings in mergeDiningArea
     * and in these keys, every "new" key carries the target table's values and every "old" key the
     * source's. For example, order N2 on the target goes under neworderNum.
     */
    public void mergeOrder(String oldOrderNum,String neworderNum,String oldTableUid,String newUId,double oldTotalPrice,double newTotalPrice,int oldPepleNum,int newPepleNum,String newDiningareaName,Double oldAllOrderTotalPrice,Double newAllOrderTotalPrice){
        HashMap<String, Object> dataCollect = new HashMap<>();
        dataCollect.put("shopperId",configXml.getShopperId());
        dataCollect.put("classCode",10001);
        dataCollect.put("machineId",configXml.getMachineId());
        dataCollect.put("code",1015 );
        dataCollect.put("neworderNum",oldOrderNum );
        dataCollect.put("oldOrderNum",neworderNum );
        dataCollect.put("newTableUid",oldTableUid );
        dataCollect.put("oldTableUid",newUId );
        dataCollect.put("newTotalPrice",oldTotalPrice );
        dataCollect.put("oldTotalPrice",newTotalPrice );
        dataCollect.put("newPepleNum",oldPepleNum );
        dataCollect.put("oldPepleNum",newPepleNum );
        dataCollect.put("newOriginalPrice",oldAllOrderTotalPrice );
        dataCollect.put("oldOriginalPrice",newAllOrderTotalPrice );
        ServiceFactory.findApiService(ViceMachineService.class).operationViceDiningTable(dataCollect).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        // The reply is parsed without an empty check, and the result goes to the
                        // merge listener like the local merge result.
                        Type resultType = new TypeToken<IActionResultListener.ActionResult<DiningAreaRequestModel>>() {}.getType();
                        IActionResultListener.ActionResult<DiningAreaRequestModel> actionResult = DBAppication.gson.fromJson(response, resultType);
                        mergeTableOrderActionResultListener.onMainThread(actionResult);
                        mergeTableOrderActionResultListener.onOtherThread(actionResult);
                    }
                    @Override
                    protected void onFailure(String errorMessage) {
                        // A failed request shows a generic failure message and closes the dialog.
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.request_fail));
                        if (getDialog()!=null)
                            getDialog().cancel();
                    }
                });
    }

    /**
     * Resizes each tab to its text width plus the y80 dimension, by reading the TabLayout's
     * private mTabStrip and each tab's mTextView through reflection. A text 120 px wide gives a
     * tab 120 px plus y80 wide.
     */
    public void reflex(final TabLayout tabLayout) {
        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    Field mTabStripField = tabLayout.getClass().getDeclaredField("mTabStrip");
                    // The fields are private, so they must be made accessible before they are
                    // read.
                    mTabStripField.setAccessible(true);
                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        // Removes the tab padding so the width set below alone decides the tab
                        // size.
                        tabView.setPadding(0, 0, 0, 0);
                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = 0;
                        width = mTextView.getWidth();
                        // A width of 0 means the text has not been laid out yet, so it is measured
                        // with an unspecified spec to get its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //tab宽度为文字宽度加固定间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // getResources needs an attached fragment; when detached, the width is
                        // left as it was.
                        if (TableDialogFragment.this.isAdded()){
                            params.width = width+getResources().getDimensionPixelSize(R.dimen.y80);
                        }

                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }finally {
                    // Runs whether or not the reflection worked, so the content hidden in
                    // getDiningTableArea is always shown again.
                    layout_show.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the tracked requests before leaving the event bus.
        unSubscribe();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 取消rxjava绑定
     */
    protected void unSubscribe() {
        // clear() unsubscribes the tracked requests but leaves the container usable, unlike
        // unsubscribe().
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.clear();
        }
    }

    /**
     * 合台打印推送到打印队列
     */
    private void mergeTablePrint() {
        // Builds a merge ticket (type flag 1) from the two tables and the shared order, and posts
        // it to both print tags.
        TablePrintEty event = new TablePrintEty();
        event.setChangeTime(DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
        event.setChangeBefore(oldDiningArea.getName());
        event.setChangeNow(newDiningArea.getName());
        event.setBeforeOrderNum(oldDiningArea.getOrderNums());
        event.setChangedOrderNum(newDiningArea.getOrderNums());
        // The total is read after the tables were changed, so in a (1,1) merge the source's share
        // is already 0 and the target holds the sum.
        event.setTotalPeopleNum(oldDiningArea.getPersons()+newDiningArea.getPersons());
        TableChangePrintEvent tableChangePrintEvent= new TableChangePrintEvent(order,event,1);
        EventBus.getDefault().post(tableChangePrintEvent,"print_new_client");
        EventBus.getDefault().post(tableChangePrintEvent,"print_after_other");
    }
    /**
     * 换台,移台打印推送到打印队列
     */
    private void moveTablePrint() {
        // Builds a move ticket (type flag 0). Its order numbers are read after getClickShiftArea
        // ran, so the "before" field holds the source's value after it was reset, and the
        // "changed" field holds the moved number.
        TablePrintEty event = new TablePrintEty();
        event.setChangeTime(DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
        event.setChangeBefore(oldDiningArea.getName());
        event.setChangeNow(newDiningArea.getName());
        event.setBeforeOrderNum(oldDiningArea.getOrderNums());
        event.setChangedOrderNum(newDiningArea.getOrderNums());
        TableChangePrintEvent tableChangePrintEvent= new TableChangePrintEvent(order,event,0);
        EventBus.getDefault().post(tableChangePrintEvent,"print_new_client");
        EventBus.getDefault().post(tableChangePrintEvent,"print_after_other");
    }
}
