package com.dorvitia.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.format.Time;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.dorvitia.mypay.CallBackMthod;
import com.dorvitia.mypay.GGADInterface;
import com.dorvitia.mypay.MymmPayInterFace;
import com.dorvitia.mypay.PayConfigMethodInterface;
import com.dorvitia.mypay.PaySuccessInterface;
import com.dorvitia.mypay.UUADSDKPayInterface;
import com.dorvitia.mypay.UmentSDKPayInterface;
import com.dorvitia.mypay.XmlTran;
import com.dorvitia.tool.core.BaseModelCla;
import com.dorvitia.tool.core.BaseSDKPayInterface;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MymmPay extends BaseModelCla implements MymmPayInterFace {
    String onlineNumName;
    public String canShuPkgName;
    String umKey;
    int libKind;
    public static String orginOrder;
    public static int payId;
    public static ProgressDialog mProgressDialog;
    static volatile String ipLine = "";
    private boolean isFirstEnterGame;
    boolean isRuning;
    public GGADInterface ggadif;
    public PayConfigMethodInterface pcfmi;
    PaySuccessInterface gadpsif;
    public UUADSDKPayInterface adf;
    private UUADSDKPayInterface adif2;
    private BaseSDKPayInterface adbsip;
    public float screenWidth;
    public float screenHeight;

    ReceiverHandler rhd;

    public boolean[] isloadMiguSo;
    public int gameTypeKind;
    public BaseSDKPayInterface[] bspi;
    public UmentSDKPayInterface uspf;
    public Context context;
    public Context aplicationContext;
    public Vector<Dialog> dpv;
    public String[] CCPayCodeArr;
    public String[] CCPayCodeArrc;
    long statPtime;
    public boolean homePause;
    public static int resultMethod;

    // 0 表示运营商 SDK 支付，1 表示渠道 SDK 支付
    private int SDKType = 0;
    boolean canCCPay = false;
    boolean isHidVer;

    public boolean hasPay = false;
    String[] cla = { "com.dorvitia.tool.MiGuSdkPay", "com.dorvitia.tool.LTSDKPay",
            "com.dorvitia.tool.DXSDKPay", "com.dorvitia.tool.CCSdkPay" };
    public String sdkKind;
    int slkind;
    int migfalseTime;
    private BaseSDKPayInterface onlySingleSdk;

    public BaseSDKPayInterface otherbspi;
    HashMap<String, Integer> freeCodeTime;
    private String APPID = "0";
    int hasbeforeInitFinishState;
    public String payType = "1";
    public boolean paysuss = true;
    PaySuccessInterface psif;

    String mPaycode;
    public String isLoading = "0";
    float payCodeMoney;
    boolean initOver = false;
    int payT = 0;

    boolean findyys = false;
    boolean obsif = false;
    boolean isccsdk;
    Boolean haslogin = false;
    public int falseTime = 0;

    private static class SingletonHolder {
        private static MymmPay instance = new MymmPay();
    }

    private MymmPay() {

    }

    public static MymmPay getInstance() {
        return SingletonHolder.instance;
    }

    public void beforeInitInterface(BaseSDKPayInterface bdif) {
        otherbspi = bdif;
    }

    public void beforeLoadInit(Context context) {
        if (otherbspi != null) {
            otherbspi.beforeLoadInit(context, this);
            isActivity = true;
        }
    }

    public void init(Context c, boolean isSetAppKey) {
        context = c;
        configInit();

        init();

        onlineNumName = "EMPTY";
    }

    public void init(Context c, UUADSDKPayInterface uuad, UmentSDKPayInterface uspif) {
        context = c;
        MessageUtil.getInstance().free = "1";
        uspf = uspif;
        adf = uuad;

        init();
    }

    public void configInit() {
        if (RecordOpreate.instance == null) {
            Printlog("RecordOpreate没有初始化，无调用myBaseApplication");
            RecordOpreate.getInstance().init(context);
            XmlConfig.getInstance().init(context);
        }
    }

    public void applicationConfig(Context c, boolean[] isloadMiguSo, BaseSDKPayInterface otherbspi,
            UUADSDKPayInterface adif, GGADInterface gad, BaseSDKPayInterface adbsip, UmentSDKPayInterface uspif,
            PayConfigMethodInterface pcfmi) {
        this.aplicationContext = c;
        this.isloadMiguSo = isloadMiguSo;
        this.otherbspi = otherbspi;
        this.uspf = uspif;
        this.pcfmi = pcfmi;
        this.adf = adif;
        this.ggadif = gad;
        this.adbsip = adbsip;
        if (otherbspi != null) {
            otherbspi.mustInitOnApplicationCreate(c);
        }
        if (ggadif != null) {
            ggadif.mustInitOnApplicationCreate(c);
        }

        Printlog("uspf+++++++++11111111111111++++++++" + uspf);
    }

    public void initApplication() {
        if (otherbspi != null) {
            otherbspi.applicationInit(aplicationContext);
        }
        if (uspf != null) {
            uspf.applicationInit(aplicationContext);
        }
        if (adf != null) {
            adf.applicationInit(aplicationContext);
        }
        if (ggadif != null) {
            ggadif.applicationInit(aplicationContext);
        }
        if (adbsip != null) {
            adbsip.applicationInit(aplicationContext);
        }
    }

    public static BaseSDKPayInterface callReflectConstructor(String s1) {
        try {
            Class<?> cla = Class.forName(s1);
            return (BaseSDKPayInterface) cla.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    public void init(Context actContext) {

        context = actContext;
        if (isloadMiguSo != null) {
            BaseSDKPayInterface[] bsp = new BaseSDKPayInterface[isloadMiguSo.length];
            for (int i = 0; i < bsp.length; i++) {
                if (isloadMiguSo[i]) {
                    bsp[i] = callReflectConstructor(cla[i]);
                }
            }
            this.bspi = bsp;
        }

        Printlog("+111111111111111");
        init();
    }

    public void setCancelHideVer() {
        isHidVer = true;
    }

    public void init() {
        Printlog("RecordOpreate.instance" + RecordOpreate.instance);
        configInit();

        WinPayResult.getInstance().init(context);
        screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();

        Printlog("正在初始化");
        resultMethod = 0;
        dpv = new Vector<Dialog>();
        RecordOpreate.getInstance().init(context);
        if (uspf != null) {
            uspf.init(context, this);
        }

        rhd = new ReceiverHandler();

        cardKind = MessageUtil.getInstance().getCardKind();
        onlineNumName = MessageUtil.getInstance().getOnlineNumName();
        canShuPkgName = MessageUtil.getInstance().getCanShuPkgName();
        umKey = MessageUtil.getInstance().getUmKey();
        libKind = MessageUtil.getInstance().getLibKind();
        gameTypeKind = MessageUtil.getInstance().getGameTypeKind();
        Printlog("libkind-------------" + libKind);
        if (HttpUtil.getInstance().getTakeNum().equals("-1")) {
            MessageUtil.getInstance().Um_Number = "0";
            Printlog("-----------网络出错用默认参数1------:" + MessageUtil.getInstance().Um_Number);
        } else if (HttpUtil.getInstance().getTakeNum().equals("error")) {
            MessageUtil.getInstance().Um_Number = "1";
            Printlog("----------参数不匹配，未取得数据用默认参数1------:" + MessageUtil.getInstance().Um_Number);
            showDebug("错误：取得数据error，查看是否是有设置渠道，包名是否有错");
        }

        initUmNew();

        if (onlineNumName.equals("EMPTY")) {
            MessageUtil.getInstance().Um_Number = "1";
        }

        Printlog("---------------gameType------" + MessageUtil.getInstance().adDefenceOf);
        Printlog("---------------free------" + MessageUtil.getInstance().free);
        Printlog("---------------isStartFailecl------" + MessageUtil.getInstance().isStartFailecl);
        System.out.println("---------------onlineNumName------" + onlineNumName);
        System.out.println("---------------canShuPkgName------" + canShuPkgName);
        Printlog("---------------MessageUtil.getInstance().limitMoney------" + MessageUtil.getInstance().limitMoney);
        Printlog(",LiBaoGL20:" + WinPayResult.LiBaoGL[1]);

        WinPay.getinstance().init(context);
        Printlog("-----最终-----MessageUtil.getInstance().Um_Number------:" + MessageUtil.getInstance().Um_Number);
        initFlag = true;
    }

    public boolean initFlag = false;

    public void upate() {
        String hasupdate = RecordOpreate.getInstance().getData("update");
        if (hasupdate == null) {
            RecordOpreate.getInstance().saveData("update", "true");
        } else {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                final ProgressDialog pd = ProgressDialog.show(context, "检查更新", "正在检测更新，请稍后");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        long dtime = (long) (Math.random() * 2000 + 5000);
                        try {
                            Thread.sleep(dtime);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        pd.dismiss();
                    }
                }).start();
            };
        });

    }

    class ReceiverHandler extends Handler {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    public static void initOther() {
    }

    public int getUmNumber() {
        return Integer.valueOf(MessageUtil.getInstance().Um_Number);
    }

    public void initUmNew() {
        MessageUtil.getInstance().initUm();
        sdkKind = MessageUtil.getInstance().sdkKind;
        freeCodeTime = new HashMap<String, Integer>();
        Printlog("initUmNew====sdkKind=====" + sdkKind);
        if (bspi != null) {

            obsif = false;
            Printlog("cardKind====" + cardKind);
            if (bspi.length == 4 && sdkKind.equals("3")) {
                cardKind = 3;
                isccsdk = true;
            }
            if (bspi.length <= 1) {
                cardKind = 0;
            }
            if (bspi.length == 1 && bspi[0] == null) {
                cardKind = 0;
            } else {
                if (bspi.length > cardKind) {
                    if (bspi.length == 4 && cardKind != 3) {
                        if (bspi[3] != null) {
                            bspi[3].init(context, this);
                        }
                    }
                    if (bspi[cardKind] == null) {
                        for (int i = 0; i < 3; i++) {
                            if (bspi[i] != null) {
                                bspi[i].init(context, this);
                                findyys = true;
                                Printlog("findyys====333333=====");
                                break;
                            }
                        }
                        if (!findyys) {
                            obsif = true;
                        }
                    } else {
                        bspi[cardKind].init(context, this);
                        findyys = true;
                        Printlog("findyys====222222=====");
                    }

                }
            }

            Printlog("==isccsdk==" + isccsdk);
            if (isccsdk) {
                canCCPay = true;

                String[] pbArea = { "广东", "北京", "浙江", "南京", "厦门" };
                if (MessageUtil.getInstance().getAdDefenceOf().equals("0")) {
                    for (int i = 0; i < pbArea.length; i++) {

                        if (HttpUtil.getInstance().getShenFen().indexOf(pbArea[i]) != -1) {
                            sdkKind = "1";

                            canCCPay = false;
                            Printlog("city defence" + HttpUtil.getInstance().getCloceOnceCity()[i]);
                            break;
                        }
                    }
                }
            } else {
                canCCPay = false;
            }

        } else {
            obsif = true;
        }
        if (sdkKind.equals("1")) {
            obsif = true;
        }
        if (sdkKind.equals("2")) {
            obsif = true;
        }
        if (sdkKind.equals("3")) {
            obsif = true;
        }

        if (obsif) {
            if (otherbspi != null) {
                otherbspi.init(context, this);
            }
        }

        initOtherAndShowDebug();
    }

    public void initRecourdLimit() {
        isFirstEnterGame = MessageUtil.getInstance().getIsFirstTime();
        Time t = new Time();
        t.setToNow();
        int date = t.monthDay;
        if (isFirstEnterGame) {
            RecordOpreate.getInstance().saveData("date", "0");
            RecordOpreate.getInstance().saveData("falseTime", "0");
        }

        String rday = RecordOpreate.getInstance().getData("date");
        if (rday == null) {
            rday = "0";
        }
        if (!(Integer.valueOf(rday) == date)) {
            RecordOpreate.getInstance().saveData("date", "" + date);
        }
        String ft = RecordOpreate.getInstance().getData("falseTime");
        if (ft == null) {
            ft = "0";
        }
        falseTime = Integer.valueOf(ft);
        if (falseTime >= 2) {
            currentLimit = true;

        }
        Printlog("==============falseTime" + falseTime);

        SharedPreferences setting = context.getSharedPreferences("CitiGame.ini", Context.MODE_PRIVATE);

        int nowDay = t.monthDay;
        int cday = setting.getInt("cday", 0);
        if (cday != nowDay) {
            setting.edit().putInt("cday", nowDay).commit();
            setting.edit().putInt("CLOSE_TIME", 0).commit();
        }

        if (MessageUtil.getInstance().getAdDefenceOf().equals("0")) {
            for (int i = 0; i < HttpUtil.getInstance().getCloceOnceCity().length; i++) {
                if (HttpUtil.getInstance().getShenFen().indexOf(HttpUtil.getInstance().getCloceOnceCity()[i]) != -1) {
                    closeOnce();
                    Printlog("city defence" + HttpUtil.getInstance().getCloceOnceCity()[i]);
                    break;
                }
            }
        }
    }

    public void initOtherAndShowDebug() {
        openAd();
        isRuning = true;
        initOver = true;
        initRecourdLimit();

        showDebug("取得的数据" + HttpUtil.getInstance().getTakeNum() + ";\n" + "友盟key值" + umKey + ";\n" + "当前渠道"
                + onlineNumName + ";\n" + "传送策略包名" + canShuPkgName + ";\n" + "游戏包名" + context.getPackageName() + ";\n"
                + "消费上限" + MessageUtil.getInstance().limitMoney + ";\n" + "广告开关" + MessageUtil.getInstance().ADOpen
                + ";\n" + "电信渠道号" + MessageUtil.getInstance().getDXQD() + ";\n" + "10,20,30元礼包的出现的概率为"
                + WinPayResult.LiBaoGL[0] + "," + WinPayResult.LiBaoGL[1] + "," + WinPayResult.LiBaoGL[2] + ","
                + ";\n" + "免费模式值:" + MessageUtil.getInstance().free + ";\n");
    }

    @Override
    public void showDebug(String str) {
        if (MessageUtil.getInstance().isDebug) {
            new AlertDialog.Builder(context).setMessage(str)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
        }
    }

    public void initmiguSendMessage() {

        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                rhd.sendEmptyMessage(1);
            }
        }).start();
    }

    // 返回字符串开头连续数字的个数
    public int getUmNumeLen(String umn) {
        String tmp;
        int n = 0;
        String[] numa = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
        for (int i = 0; i < umn.length(); i++) {
            tmp = umn.substring(i, i + 1);
            boolean isCheck = false;
            n = i;
            for (int j = 0; j < numa.length; j++) {
                if (tmp.equals(numa[j])) {
                    isCheck = true;
                    break;
                }
            }
            if (!isCheck) {
                return n;
            }
        }

        return n + 1;
    }

    // 得到策略参数所判断的值
    public String getUmNum() {
        return MessageUtil.getInstance().Um_Number;
    }

    public static String getNetIp() {

        if (ipLine != "") {
            return ipLine;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                URLConnection connection = null;
                URL infoUrl = null;
                InputStream inStream = null;
                HttpURLConnection httpConnection = null;
                try {
                    String line = "";
                    infoUrl = new URL("http://pv.sohu.com/cityjson?ie=utf-8");
                    // 打开连接
                    connection = infoUrl.openConnection();
                    httpConnection = (HttpURLConnection) connection;
                    int responseCode = httpConnection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) // 读取响应
                    {
                        inStream = httpConnection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, "utf-8"));
                        StringBuilder strber = new StringBuilder();
                        while ((line = reader.readLine()) != null) {
                            strber.append(line + "\n");
                        }
                        Pattern pattern = Pattern.compile(
                                "((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))");
                        Matcher matcher = pattern.matcher(strber.toString());
                        if (matcher.find()) {
                            ipLine = matcher.group();
                        }
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (inStream != null)
                            inStream.close();
                        httpConnection.disconnect();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
        long startt = System.currentTimeMillis();
        while (ipLine == "" && System.currentTimeMillis() - startt < 1000) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Log.e("getNetIp", ipLine);

        return ipLine;
    }

    public String getBillingIndex(int i) {
        if (i < 9) {
            return APPID + 0 + (i + 1);
        } else {
            return APPID + (i + 1);
        }
    }

    public String getBillingIndex1(int i) {
        if (i == 13) {
            i = 0;
        } else if (i == 12) {
            i = 10;
        } else if (i >= 1 && i <= 6) {
            i = i + 3;
        } else if (i >= 7 && i <= 10) {
            i = i - 6;
        }
        if (i < 9) {
            return APPID + 0 + (i + 1);
        } else {
            return APPID + (i + 1);
        }
    }

    public String getBillingIndexStr1(String payCode) {
        String suffix = payCode.substring(payCode.length() - 2, payCode.length());
        int i = Integer.valueOf(suffix);
        if (i > 1) {
            i = i - getBillingIndexStr2reduceNum;
        }
        if (i < 10) {
            return APPID + 0 + i;
        } else {
            return APPID + i;
        }
    }

    int getBillingIndexStr2reduceNum = 0;

    public String getBillingIndexStr2(String payCode) {
        String suffix = payCode.substring(payCode.length() - 2, payCode.length());
        int i = Integer.valueOf(suffix);
        if (i > 1) {
            i = i - getBillingIndexStr2reduceNum;
        }
        if (i < 10) {
            return APPID + 0 + i;
        } else {
            return APPID + i;
        }
    }

    public void pay(int i, int num) {
        payId = i - num;
        mPaycode = getBillingIndex(payId);
        payOrder(mPaycode);
    }

    public void payStr(String order) {
        orginOrder = order;
        mPaycode = getBillingIndexStr1(order);
        payOrder(mPaycode);
    }

    boolean toastShow = false;

    public void payOrder(String payCode) {
        getPayId(payCode);
        Printlog("----------------------payid-----------------:" + payId);
        mPaycode = getBillingIndexStr1(payCode);

        Printlog("----------------------change-----------------:" + XmlTran.getInstance().isChange());
        System.out.println("----------------------paycodebefore-----------------:" + mPaycode);
        if (XmlTran.getInstance().isChange()) {
            mPaycode = getBillingIndex(XmlTran.getInstance().getTranId(payId + 1));
        }
        System.out.println("----------------------paycodeafter-----------------:0"
                + XmlTran.getInstance().getTranId(payId + 1));
        Printlog("----------------------paycode-----------------:" + mPaycode);
        Printlog("----------------------MessageUtil.getInstance().Um_Number-----------------:"
                + MessageUtil.getInstance().Um_Number);

        try {
            if (payType.equals("0")) {
                pay();
            } else if (payType.equals("1")) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        pay();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.toastShow("抱歉支付出问题了，暂时无法支付");
            payResultFalse();
        } catch (Throwable e) {
            e.printStackTrace();
            this.toastShow("抱歉支付出了问题，暂时无法支付");
            payResultFalse();
        }
    }

    public void pay() {
        if (XmlTran.getInstance().getAddDialog(payId + 1) == null) {
            doBilling();
        } else if (XmlTran.getInstance().getAddDialog(payId + 1).equals("0")) {
            System.out.println("----------------------strdialog0-----------------:"
                    + XmlTran.getInstance().getAddDialog(payId + 1));
            doBilling();
        } else {
            System.out.println("----------------------strdialog1-----------------:"
                    + XmlTran.getInstance().getAddDialog(payId + 1));
            if (MessageUtil.getInstance().Um_Number.equals("1")) {
                Printlog("--------------00000000000----------------");
                new AlertDialog.Builder(context).setMessage("" + XmlTran.getInstance().getAddDialog(payId + 1))
                        .setPositiveButton("购买", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                doBilling();

                            }
                        }).setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                                    payResultFalse();
                                    return false;
                                }
                                return false;
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                payResultFalse();
                            }
                        }).show();
            } else {
                doBilling();
            }
        }
    }

    // 当前被限制
    private boolean currentLimit;
    int cardKind;

    public void closeOnce() {
        printkg();
        SharedPreferences preferences = context.getSharedPreferences("xcngame", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("xcnswitch", "0");
        editor.commit();
    }

    public boolean isMoneyToLimit() {
        float totalMoney = Float.valueOf(RecordOpreate.getInstance().getData(RecordOpreate.totalMoey));
        return totalMoney >= MessageUtil.getInstance().limitMoney;
    }

    public void doBilling() {

        float totalMoney = Float.valueOf(RecordOpreate.getInstance().getData(RecordOpreate.totalMoey));
        Printlog("-------totalMoney--------" + totalMoney);
        Printlog("-------MessageUtil.getInstance().limitMoney--------" + MessageUtil.getInstance().limitMoney);
        if (WinPayResult.getInstance().Tmone != null) {
            payCodeMoney = WinPayResult.getInstance().Tmone[payId - WinPayResult.addPayCode];
            showDebug("开始支付：;\n" + "已经消费：" + totalMoney + ";\n" + "支付上限：" + MessageUtil.getInstance().limitMoney
                    + ";\n" + "商品金额：" + WinPayResult.getInstance().Tmone[payId - WinPayResult.addPayCode] + ";\n"
                    + "支付代码：" + mPaycode + ";\n");
            Printlog("paysuss-----" + paysuss);
            Printlog("theymoney-----" + WinPayResult.getInstance().Tmone[payId - WinPayResult.addPayCode]);
        }
        Printlog("0000000");
        Printlog("onlineNumName" + onlineNumName);
        if (onlineNumName.equals("EMPTY")) {
            payResultSuccess();
            return;
        }
        Printlog("11111111111111111");
        
        if (!umOreume) {
            this.toastShow("注意友盟onResume有没有添加");
        }

        Printlog("2222222222");
        if (currentLimit) {
            closeOnce();
        }

        if (Integer.valueOf(MessageUtil.getInstance().getUm_Number()) < 2) {
            closeOnce();
        }

        if (HttpUtil.getInstance().isIpControld()) {
            closeOnce();
        }

        Printlog("222222222222");
        Printlog("tianlibao" + tanLibao());
        if (!tanLibao()) {
            payResultFalse();
            return;
        }
        System.out.println("444444444444+free" + MessageUtil.getInstance().free);
        if (MessageUtil.getInstance().free.equals("1")) {
            payResultSuccess();
            return;
        }
        Iterator<Map.Entry<String, Integer>> it = freeCodeTime.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Integer> entry = it.next();
            String key = entry.getKey();
            int value = entry.getValue();
            if (mPaycode.equals(key)) {
                if (value > 0) {
                    freeCodeTime.put(key, value - 1);
                    payResultSuccess();
                    return;
                } else {
                    break;
                }
            }
        }

        if (onlySingleSdk != null) {
            onlySingleSdk.pay();
            return;
        }

        int psdkt = pdSDKtype();
        gameSdkTypePay2(psdkt);
    }

    public void runUiThread(final CallBackMthod cbm) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                cbm.callBack();
            }
        });
    }

    public void setCodeFreeTime(String code, int time) {
        freeCodeTime.put(code, time);

    }

    public void printkg() {

    }

    // 根据 sdkKind 得到支付方式类型
    public int pdSDKtype() {
        int pm = 0;

        if (sdkKind.equals("0")) {
            pm = 0;
        }
        if (sdkKind.equals("1")) {
            pm = 1;
        }
        if (sdkKind.equals("2")) {
            pm = 0;
        }
        if (sdkKind.equals("3")) {
            pm = 2;
        }

        return pm;

    }

    // 根据支付方式类型调用对应的 SDK 支付
    public void gameSdkTypePay2(int sdkType) {
        Printlog("===========pm===222===========" + sdkType);
        Printlog("findyys：" + findyys);
        if (sdkType == 0) {
            if (!findyys) {
                if (otherbspi != null) {
                    otherbspi.pay();
                    SDKType = 1;
                }
            } else {
                if (bspi[cardKind] == null) {
                    for (int i = 0; i < 3; i++) {
                        if (bspi[i] != null) {
                            bspi[i].pay();
                            break;
                        }
                    }
                } else {
                    bspi[cardKind].pay();
                    SDKType = 0;
                }
            }
        } else if (sdkType == 1) {
            if (otherbspi != null) {
                otherbspi.pay();
                SDKType = 1;
            }
        } else if (sdkType == 2) {
            Printlog("===========canCCPay===222===========" + canCCPay);
            if (canCCPay) {
                boolean isCCPayCode = false;

                if (CCPayCodeArr != null) {
                    for (int i = 0; i < CCPayCodeArr.length; i++) {
                        if (mPaycode.equals(CCPayCodeArr[i])) {
                            isCCPayCode = true;
                            break;
                        }
                    }
                }

                if (isCCPayCode) {
                    bspi[cardKind].pay();
                } else {
                    Printlog("===========没有璀璨代码，使用渠道=========");
                    this.otherbspi.pay();
                }
            } else {
                this.otherbspi.pay();
            }
        }
    }

    public void setCCPayCodeArr(String[] arr, String[] arr1) {
        CCPayCodeArr = arr;
        CCPayCodeArrc = arr1;
    }

    public String getIpSring() {
        String num = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceid;
        try {
            deviceid = tm.getSimSerialNumber();
        } catch (Exception e) {
            return num;
        }
        if (deviceid != null) {
            num = deviceid.substring(8, 10);
            Printlog("------获取设备编号------" + num);
        } else {
            Printlog("智能设备唯一编号为空,检查手机卡是否安装");
        }
        return num;
    }

    public void getPayId(String payCode)

    {
        String suffix = payCode.substring(payCode.length() - 2, payCode.length());
        int i = Integer.valueOf(suffix);
        payId = i - 1;
        Printlog("getStringPayid" + payId);
    }

    @Override
    public void payAll(PaySuccessInterface ps, Object obj) {
        int paykind = 0;
        if (obj instanceof Integer) {
            paykind = 0;
        } else if (obj instanceof String) {
            paykind = 2;
        }

        psif = ps;
        switch (paykind) {
        case 0: {
            pay((int) obj, 0);
            break;
        }
        case 1: {
            payStr((String) obj);
            break;
        }
        case 2: {
            payStr((String) obj);
            break;
        }
        case 3: {
            payStr((String) obj);
            break;
        }
        default: {

        }
        }
    }

    @Override
    public void payAll(PaySuccessInterface ps, Object obj, float money) {
        payCodeMoney = money;
        int paykind = 0;
        if (obj instanceof Integer) {
            paykind = 0;
        } else if (obj instanceof String) {
            paykind = 2;
        }

        psif = ps;
        switch (paykind) {
        case 0: {
            pay((int) obj, 0);
            break;
        }
        case 1: {
            payStr((String) obj);
            break;
        }
        case 2: {
            payStr((String) obj);
            break;
        }
        case 3: {
            payStr((String) obj);
            break;
        }
        default: {

        }
        }
    }

    @Override
    public void freePay(final int ind, final int coin) {
        float totalMoney = Float.valueOf(RecordOpreate.getInstance().getData(RecordOpreate.totalMoey));
        float limitm = MessageUtil.getInstance().limitMoney;
        Printlog("totalMoey:" + totalMoney + ",limitMoney" + limitm);
        if (totalMoney >= limitm) {
            return;
        }

        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                new DialogFreePay(context, ind).Pay(coin);
            }
        });
    }

    @Override
    public void windowPay(final String paycode, final int ind) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                new DialogPay(context).Pay(paycode, ind);
            }
        });
    }

    // 为false时进行签到
    public boolean dayGiftAward() {
        String issign = RecordOpreate.getInstance().getData(RecordOpreate.hasSignDate);
        Time t = new Time();
        t.setToNow();
        int date = t.monthDay;
        Printlog("-------------issign" + issign);
        Printlog("date" + date);
        if (issign.equals("" + date)) {
            return true;

        } else {
            RecordOpreate.getInstance().saveData(RecordOpreate.hasSignDate, date + "");
            Printlog("sign------------------" + RecordOpreate.getInstance().getData(RecordOpreate.hasSignDate));
        }
        return false;
    }

    @Override
    public void winZhuanPan() {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                String gameId = MessageUtil.getInstance().gameId;
                Printlog("gameId-----------" + gameId);
                if (gameId.equals("0")) {
                    new DialogZhuanPan(context).show();
                } else if (gameId.equals("1")) {
                    String issign = RecordOpreate.getInstance().getData(RecordOpreate.hasSignDate);
                    Time t = new Time();
                    t.setToNow();
                    int date = t.monthDay;
                    Printlog("--------gameId3-----issign" + issign);
                    Printlog("date" + date);
                    if (issign.equals("" + date)) {

                    } else if (MessageUtil.getInstance().isZPOf()) {
                        new DialogZhuanPan(context).show();
                        RecordOpreate.getInstance().saveData(RecordOpreate.hasSignDate, date + "");
                        Printlog("sign------------------" + RecordOpreate.getInstance().getData(RecordOpreate.hasSignDate));
                    }
                } else if (gameId.equals("2")) {
                    new DialogZhuanPan(context).show();
                } else if (gameId.equals("3")) {
                    String issign = RecordOpreate.getInstance().getData(RecordOpreate.hasSignDate);
                    Time t = new Time();
                    t.setToNow();
                    int date = t.monthDay;
                    Printlog("--------gameId3-----issign" + issign);
                    Printlog("date" + date);
                    if (issign.equals("" + date)) {
                        MymmPay.getInstance().pcfmi.startGameWinPay();
                    } else if (MessageUtil.getInstance().isZPOf()) {
                        new DialogZhuanPan(context).show();
                        RecordOpreate.getInstance().saveData(RecordOpreate.hasSignDate, date + "");
                        Printlog("sign------------------" + RecordOpreate.getInstance().getData(RecordOpreate.hasSignDate));

                    } else {
                        MymmPay.getInstance().pcfmi.startGameWinPay();
                    }
                } else if (gameId.equals("4")) {
                    new DialogZhuanPan(context).show();
                } else if (gameId.equals("5")) {
                    String issign = RecordOpreate.getInstance().getData(RecordOpreate.hasSignDate);
                    Time t = new Time();
                    t.setToNow();
                    int date = t.monthDay;
                    Printlog("-------------issign" + issign);
                    Printlog("date" + date);
                    if (issign.equals("" + date)) {
                        MymmPay.getInstance().showLiBao(1);
                    } else {
                        new DialogZhuanPan(context).show();
                        RecordOpreate.getInstance().saveData(RecordOpreate.hasSignDate, date + "");
                        Printlog("sign------------------" + RecordOpreate.getInstance().getData(RecordOpreate.hasSignDate));

                    }
                } else {
                    String issign = RecordOpreate.getInstance().getData(RecordOpreate.hasSignDate);
                    Time t = new Time();
                    t.setToNow();
                    int date = t.monthDay;
                    Printlog("-------------issign" + issign);
                    Printlog("date" + date);
                    if (!issign.equals("" + date)) {
                        new DialogZhuanPan(context).show();
                        RecordOpreate.getInstance().saveData(RecordOpreate.hasSignDate, date + "");
                        Printlog("sign------------------" + RecordOpreate.getInstance().getData(RecordOpreate.hasSignDate));

                    } else {

                    }
                }
            }
        });
    }

    @Override
    public void windowPay(final PaySuccessInterface ps, final String paycode, final int ind) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                new DialogPay(context).Pay(ps, paycode, ind);
            }

        });
    }

    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setMessage("请稍候.....");
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public static void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void exit() {
        System.exit(0);
    }

    public boolean tanLibao() {
        long nowTime = System.currentTimeMillis();
        if (getisStartFailecl().equals("1")) {
            if (nowTime - statPtime > MessageUtil.getInstance().LBKeepTime * 1000) {
                return !currentLimit;
            } else {
                return false;
            }
        }
        return true;
    }

    public boolean isCurrentLimit() {
        return currentLimit;
    }

    public void setCurrentLimit(boolean currentLimit) {
        this.currentLimit = currentLimit;
    }

    public void openAd() {
        boolean ADOpen = true;
        Printlog("========ADOpen=======" + ADOpen);
        if (ADOpen) {
            System.out.println("adfadfadfadfadfadfadfadfadfadfadf" + adf);
            if (adf != null) {
                adf.init(context, this);
            }
            if (adif2 != null) {
                adif2.init(context, this);
            }

            Printlog("===========MessageUtil.getInstance().getGDOpen()========" + MessageUtil.getInstance().getGDOpen());
            if (MessageUtil.getInstance().getGDOpen() == 0) {
                for (int i = 0; i < HttpUtil.getInstance().defenceCity.length; i++) {
                    if (HttpUtil.getInstance().getShenFen().indexOf(HttpUtil.getInstance().defenceCity[i]) != -1) {
                        if (MessageUtil.getInstance().getGGOpen() >= 3) {
                            MessageUtil.getInstance().setGGOpen(2);
                        }
                        break;
                    }
                }
            }

            Printlog("========MessageUtil.getInstance().getGGOpen()===2222====" + MessageUtil.getInstance().getGGOpen());

            if (ggadif != null) {
                ggadif.init(context, this);
                if (MessageUtil.getInstance().getGGOpen() >= 1) {
                    ggStat = System.currentTimeMillis();
                    if (!initOver) {
                        Printlog("==========initOver===========" + initOver);
                        boolean find = false;
                        try {
                            Class<?> cla = Class.forName("com.dorvitia.tool.newview.GdConfig");
                            Method startMethod = cla.getMethod("startAD");
                            Object gdConfig = cla.newInstance();
                            gadpsif = (PaySuccessInterface) gdConfig;
                            startMethod.invoke(gdConfig);
                            find = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!find)
                            new Thread(new GgAD()).start();
                    }
                }
            }
        }

    }

    public void toPauseGame() {
        pcfmi.pauseGameShowAd();
    }

    public boolean isDefenceTime() {
        Time t = new Time();
        t.setToNow();
        int hour = t.hour;
        if (hour >= 8 && hour < 20) {
            return true;
        }
        return false;
    }

    long ggStat;
    boolean isActivity;

    @Override
    public void payResultSuccess() {

        float totalMoney = Float.valueOf(RecordOpreate.getInstance().getData(RecordOpreate.totalMoey));
        totalMoney = totalMoney + payCodeMoney;
        RecordOpreate.getInstance().saveData(RecordOpreate.totalMoey, totalMoney + "");
        psif.doPaySuccess(payId);
        paysuss = true;
        statPtime = System.currentTimeMillis();
        if (dpv != null) {
            for (int i = dpv.size() - 1; i >= 0; i--) {
                Dialog dp = dpv.get(i);
                dp.dismiss();
                dpv.remove(dp);
            }
        }
        libaoTimeCount = 0;
        falseTime = 0;
        RecordOpreate.getInstance().saveData("falseTime", "" + falseTime);
        hasPay = true;
        showDebug("购买成功");

    }

    @Override
    public void payResultFalse() {
        psif.doPayFalse(payId);
        paysuss = false;
        Printlog("zhifu false");

        if (SDKType == 0) {
            falseTime++;

            if (falseTime >= 2) {
                currentLimit = true;
            }
            RecordOpreate.getInstance().saveData("falseTime", "" + falseTime);

            if (sdkKind.equals("2")) {
                if (otherbspi != null) {
                    otherbspi.pay();
                    SDKType = 1;
                }
            }
        }
        if (gadpsif != null) {
            gadpsif.doPayFalse(0);
        }
    }

    @Override
    public void payResultCancel() {
        if (psif != null) {
            psif.doPayCancel(payId);
            showDebug("购买取消");
        }
        if (gadpsif != null) {
            gadpsif.doPayCancel(0);
        }
    }

    public void pauseGame() {
        if (ggadif != null) {
            ggadif.showAd();
        }
    }

    public void toastShow(final String str) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
            }
        });
    }

    public void finalExitGame() {
        SysApplication.getInstance().exit();
    }

    public void exit1() {
        if (bspi[cardKind] == null) {
            for (int i = 0; i < 3; i++) {
                if (bspi[i] != null) {
                    bspi[i].exitGame();
                    return;
                }
            }
            if (otherbspi != null) {
                otherbspi.exitGame();
            }
        } else {
            bspi[cardKind].exitGame();
        }
    }

    public synchronized String getAppName(Context context) {
        String appName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            appName = context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appName;

    }

    public void sureExitGame() {
        try {
            Printlog("exit111111111111");
            if (onlySingleSdk != null) {
                onlySingleSdk.exitGame();
                return;
            }

            if (obsif) {
                otherbspi.exitGame();
                return;
            }
            Printlog("exit22222222222222:" + sdkKind);
            if (sdkKind.equals("0")) {
                exit1();
            } else {
                if (otherbspi != null) {
                    otherbspi.exitGame();
                } else {
                    System.exit(0);
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
            Printlog("exit33333333333333:");
            new AlertDialog.Builder(context).setMessage("确定要退出吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            System.exit(0);
                        }
                    }).setNegativeButton("否", null).show();
        }

    }

    public void exitGame() {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                if (onlineNumName.equals("EMPTY")) {
                    new AlertDialog.Builder(context).setMessage("确定要退出吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ((Activity) context).finish();
                                    System.exit(0);
                                }
                            }).setNegativeButton("否", null).show();
                } else {
                    if (pcfmi != null) {
                        pcfmi.exitGame();
                    } else {
                        new AlertDialog.Builder(context).setMessage("确定要退出吗？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        System.exit(0);
                                    }
                                }).setNegativeButton("否", null).show();
                    }
                }
            }
        });

    }

    public String getisStartFailecl() {
        return MessageUtil.getInstance().isStartFailecl;
    }

    @Override
    public void winLoading() {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    public void winLoading(final int freetype) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    public void winSingDate() {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                new DialogSignDate(context).show();
            }
        });
    }

    public int getRandomNum(float[] probs) {
        float tmp = 0;
        int r = (int) (Math.random() * 100);
        Printlog("r" + r);
        int i = 0;
        for (i = 0; i < probs.length; i++) {
            if (tmp >= r)
                break;
            tmp += probs[i];
            if (r < tmp) {
                break;
            }
        }
        return i;
    }

    public void windowPay(final String paycode, final boolean isclean, final boolean isFullScreen) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                new DialogPay(context).Pay(paycode, 0, isclean, isFullScreen);
            }
        });
    }

    public void showAdLibao(final int kind) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                new ADDialog(context, kind).showAD();
            }
        });
    }

    public void showContentViewAdLibao(final int kind) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                new ADAdcontentView(context, kind);
            }
        });
    }

    public void showLiBao() {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                int r = getRandomNum(WinPayResult.LiBaoGL);
                String paycode = WinPayResult.LiBao[r];

                boolean clean = true;
                boolean fullSreen = false;
                switch (getUmNumber()) {
                case 2:
                    break;
                case 3:
                    clean = true;
                    fullSreen = false;
                    break;
                case 4:
                    clean = false;
                    fullSreen = false;
                    break;
                case 5:
                    clean = false;
                    fullSreen = true;
                    break;

                case 6:
                    clean = false;
                    fullSreen = true;
                    break;
                default:
                    break;
                }
                new DialogPay(context).Pay(paycode, 0, clean, fullSreen);
            }
        });
    }

    public void sl() {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {

                int r = getRandomNum(WinPayResult.LiBaoGL);
                String paycode = WinPayResult.LiBao[r];

                boolean clean = true;
                boolean fullSreen = false;
                switch (getUmNumber()) {
                case 2:
                    break;
                case 3:
                    clean = true;
                    fullSreen = true;
                    break;
                case 4:
                    clean = false;
                    fullSreen = false;
                    break;
                case 5:
                    clean = false;
                    fullSreen = true;
                    break;

                case 6:
                    clean = false;
                    fullSreen = true;
                    break;
                default:
                    break;
                }
                new DialogPay(context, slkind).Pay(paycode, 0, clean, fullSreen);
            }
        });
    }

    public void showLiBao(final int kind, final String paycode, final PaySuccessInterface psf) {
        float totalMoney = Float.valueOf(RecordOpreate.getInstance().getData(RecordOpreate.totalMoey));

        if (totalMoney >= MessageUtil.getInstance().limitMoney) {
            return;
        }

        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                new DialogPay(context, kind).Pay(psf, paycode, 0);
            }
        });

    }

    public void showLiBao(int kind) {
        float totalMoney = Float.valueOf(RecordOpreate.getInstance().getData(RecordOpreate.totalMoey));
        if (totalMoney >= MessageUtil.getInstance().limitMoney) {
            return;
        }
        slkind = kind;
        sl();
    }

    public static int libaoTimeCount;

    @Override
    public void xingyunchoujiang() {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                new DialogXYCJ(context).pay();
            }
        });
    }

    boolean umOreume = false;

    @Override
    public void onResume() {
        Printlog("uspf+++++++++22222222222++++++++" + uspf);
        homePause = false;
        if (uspf != null) {
            uspf.onResume();
            umOreume = true;
        } else {
            showDebug("错误：友盟onResume没有启动");
        }

        if (bspi != null) {
            for (int i = 0; i < bspi.length; i++) {
                if (bspi[i] != null)
                    bspi[i].onResume();
            }

        }
        if (otherbspi != null) {
            otherbspi.onResume();
        }

        if (onlySingleSdk != null) {
            onlySingleSdk.onResume();
        }
        if (adif2 != null) {
            adif2.onResume();
        }
        if (adbsip != null) {
            adbsip.onResume();
        }
        if (ggadif != null) {
            ggadif.onResume();
        }
    }

    @Override
    public void onPause() {
        homePause = true;
        if (uspf != null) {
            uspf.onPause();
        } else {
            showDebug("错误：友盟onPause没有启动");
        }
        if (bspi != null) {
            for (int i = 0; i < bspi.length; i++) {
                if (bspi[i] != null)
                    bspi[i].onPause();
            }
        }
        if (otherbspi != null) {
            otherbspi.onPause();
        }

        if (onlySingleSdk != null) {
            onlySingleSdk.onPause();
        }
        if (adif2 != null) {
            adif2.onPause();
        }
        if (adbsip != null) {
            adbsip.onPause();
        }
        if (ggadif != null) {
            ggadif.onPause();
        }
    }

    @Override
    public void onDestroy() {
        dedtoryClass();

        if (bspi != null) {
            for (int i = 0; i < bspi.length; i++) {
                if (bspi[i] != null)
                    bspi[i].onDestroy();
            }
        }
        if (onlySingleSdk != null) {
            onlySingleSdk.onDestroy();
        }

        if (ggadif != null) {
            ggadif.onDestroy();
        }
    }

    public void onStart() {
        if (bspi != null) {
            for (int i = 0; i < bspi.length; i++) {
                if (bspi[i] != null)
                    bspi[i].onStart();
            }
        }
        if (onlySingleSdk != null) {
            onlySingleSdk.onStart();
        }
    }

    public void onStop() {
        if (bspi != null) {
            for (int i = 0; i < bspi.length; i++) {
                if (bspi[i] != null)
                    bspi[i].onStop();
            }
        }
        if (onlySingleSdk != null) {
            onlySingleSdk.onStop();
        }
    }

    public void onNewIntentInvoked(Intent intent) {
        if (bspi != null) {
            for (int i = 0; i < bspi.length; i++) {
                if (bspi[i] != null)
                    bspi[i].onNewIntentInvoked(intent);
            }
        }
        if (onlySingleSdk != null) {
            onlySingleSdk.onNewIntentInvoked(intent);
        }
    }

    public void dedtoryClass() {
        Printlog("destoryclass----------");
        isActivity = false;
        hasbeforeInitFinishState = 0;
        initFlag = false;

        HttpUtil.getInstance().onRealse();
        onRealse();
    }

    @Override
    public void onRealse() {
        super.onRealse();

        if (bspi != null) {
            for (int i = 0; i < bspi.length; i++) {
                if (bspi[i] != null) {
                    bspi[i] = null;
                }
            }
        }
        isRuning = false;

    }

    public void setActivity(boolean isa) {
        isActivity = isa;
    }

    public boolean getActivity() {
        return isActivity;
    }

    public String[] getGoodItem() {
        if (WinPayResult.getInstance().goodItem != null) {
            return WinPayResult.getInstance().goodItem;
        }
        return new String[100];
    }

    public float[] getTmoney() {
        if (WinPayResult.getInstance().Tmone != null) {
            return WinPayResult.getInstance().Tmone;
        }
        return new float[100];
    }

    public int getPayId() {

        return payId;
    }

    public int addPayCode() {

        return WinPayResult.addPayCode;
    }

    public boolean isDebug() {
        return MessageUtil.getInstance().isDebug;
    }

    public int getLibKind() {
        return libKind;
    }

    public boolean isRuning() {
        return isRuning;
    }

    public void setRuning(boolean isRuning) {
        this.isRuning = isRuning;
    }

    public void setPayT(int pt) {
        payT = pt;
    }

    public int getPayT() {
        return payT;
    }

    public void setbeforeInitFinshState(int pt) {
        hasbeforeInitFinishState = pt;
    }

    public int getbeforeInitFinshState() {
        return hasbeforeInitFinishState;
    }

    class getNetIp extends AsyncTask<String, Integer, String> {
        String netIp;

        @Override
        protected String doInBackground(String... params) {
            getNetIp();
            return null;
        }
    }

}
