package com.dorvitia.tool;

import android.content.Context;

import com.dorvitia.mypay.StringUtil;
import com.dorvitia.mypay.XmlTran;
import com.dorvitia.mypay.XmlTranShop;
import com.dorvitia.tool.core.BaseModelCla;

/**
 * 自己项目支付计费点
 */
public class XmlConfig extends BaseModelCla{
	Context context;
	private static XmlConfig instance;
	private int[] coin;
	private float[] Tmone;
	private String gameType;
	private String coinName="钻石";
	private int shopItemNum;
	private float xinshouCoin=0.1f;
	//商城配置
	private int[] mai;//计费点等级
	private int[] song;//赠送等级
	private int[] money;//支付价钱
	private String MenuPresentText_1;
	private String MenuPresentText_5;
	private String MenuPresentText_6;
	private String popStarYouhuText1;
	private String[] goodItem;
	private String[] shopCode;
	private String xinshou;
	private String tehui;
	private String rmb10;
	private String rmb20;
	private String rmb30;
	private int addPayCode;
	private String extdialogStr;
	private String[] LiBao;
	private float[] LiBaoGL={27.5f,45.f,27.5f};
	/**
	 * Lazy singleton with no locking, so first use should be on one thread.
	 */
	public static XmlConfig getInstance() {
		if (instance == null) {
			instance = new XmlConfig();
		}
		return instance;
	}

	/**
	 * XmlTran and XmlTranShop are initialised before the file checks. If a file is missing, the
	 * method returns and fields keep their defaults. Any parse error is caught and logged: fields
	 * set before it keep their new values, and later ones stay as they were.
	 */
	public void init(Context cont){
		try{
		context=cont;
		XmlTran.getInstance().init(context);//MYmmPay配置文件初始化
		// Prefix for per-channel keys, e.g. "JDcoin" or "JDTmone". Keys without it are shared.
		String title="JD";
		XmlTranShop.getInstance().init(cont);
		if (!StringUtil.isFileAssetsExists(context, "PayIDConfig.txt",
				"extendsConfig")) {
			Printlog("PayIDConfig.txt文件不存在");
			return;
		}
		if (!StringUtil.isFileAssetsExists(context, "PayShopConfig.txt",
				"extendsConfig")) {
			Printlog("PayShopConfig.txt文件不存在");
			return;
		}
		// A missing or non-numeric entry throws here, so the catch leaves every later field unset.
		xinshouCoin = Float.valueOf(XmlTranShop.getInstance().getString("xinshouCoin"));
		coinName = XmlTranShop.getInstance().getString("coinName");
		shopItemNum = Integer.valueOf(XmlTranShop.getInstance().getString("shopItemNum"));
		String miai = XmlTranShop.getInstance().getString("mai");
		String songs = XmlTranShop.getInstance().getString("song");
		String moneys = XmlTranShop.getInstance().getString("money");
		mai = StringUtil.getInt(StringUtil.getStr(miai, "mai"));
		song = StringUtil.getInt(StringUtil.getStr(songs, "song"));
		money = StringUtil.getInt(StringUtil.getStr(moneys, "money"));
		String coins = XmlTranShop.getInstance().getString(title+"coin");
		coin = StringUtil.getInt(StringUtil.getStr(coins, "coin"));
		String Tmones = XmlTranShop.getInstance().getString(title+"Tmone");
		Tmone = StringUtil.getFloatArr(StringUtil.getStr(Tmones, "Tmone"));
		String goodItems = XmlTranShop.getInstance().getString(title+"goodItem");
		goodItem = StringUtil.getStr(StringUtil.getStr(goodItems, "goodItem"));
		// Reads Tmone[0]. An empty list throws into the catch.
		MenuPresentText_1="提示:抢礼包咯！礼包内含10个"+coinName+"！点击购买您将支付"+Tmone[0]+"元。";
		MenuPresentText_5=mai[mai.length-1]+"个 ";
		MenuPresentText_6=song[song.length-1]+"个 ";
		// Uses the last entries of mai, song and money. For example, mai ending 100 and song
		// ending 20 give 120 in the text. money is int, so the price shows no decimals.
		popStarYouhuText1="提示:抢礼包咯！礼包内含"+(mai[mai.length-1]+song[song.length-1])+"个"+coinName+"！点击购买您将支付"+money[money.length-1]+"元。";
		xinshou=XmlTranShop.getInstance().getString(title+"xinshou");
		rmb10=XmlTranShop.getInstance().getString(title+"rmb10");
		rmb20=XmlTranShop.getInstance().getString(title+"rmb20");
		rmb30=XmlTranShop.getInstance().getString(title+"rmb30");
		tehui=XmlTranShop.getInstance().getString(title+"tehui");
		addPayCode=Integer.valueOf(XmlTranShop.getInstance().getString(title+"addPayCode"));
		String shopCodes = XmlTranShop.getInstance().getString(title+"shopCode");
		shopCode = StringUtil.getStr(StringUtil.getStr(shopCodes, "shopCode"));
		extdialogStr=XmlTranShop.getInstance().getString(title+"extdialogStr");
		String LiBaoGLs = XmlTranShop.getInstance().getString(title+"LiBaoGL");
		// Replaces the default weights {27.5, 45, 27.5}, which sum to 100.
		LiBaoGL = StringUtil.getFloatArr(StringUtil.getStr(LiBaoGLs, "LiBaoGL"));
		for (int i = 0; i < LiBaoGL.length; i++) {
			System.out.println("gl::::::"+LiBaoGL[i]);
		}
		// The order is fixed: index 0 is rmb10, 1 is rmb20, 2 is rmb30.
		LiBao=new String[3];
		LiBao[0]=rmb10;LiBao[1]=rmb20;LiBao[2]=rmb30;
		// gameType comes from the XmlTran configuration, not the shop one.
		gameType = XmlTran.getInstance().getString("gameType");
		}catch (Exception e) {
			e.printStackTrace();
			Printlog("配置文件出错");
		}
	}
	public String getGameType() {
		return gameType;
	}
	public void setGameType(String gameType) {
		this.gameType = gameType;
	}
	/**
	 * Array getters return the stored array itself, so callers that change it change the
	 * configuration.
	 */
	public int[] getCoin() {
		return coin;
	}
	public void setCoin(int[] coin) {
		this.coin = coin;
	}
	
	public float[] getTmone() {
		return Tmone;
	}
	public void setTmone(float[] tmone) {
		Tmone = tmone;
	}
	
	public String[] getGoodItem() {
		return goodItem;
	}
	public void setGoodItem(String[] goodItem) {
		this.goodItem = goodItem;
	}
	public String getCoinName() {
		return coinName;
	}
	public void setCoinName(String coinName) {
		this.coinName = coinName;
	}
	public int getShopItemNum() {
		return shopItemNum;
	}
	public void setShopItemNum(int shopItemNum) {
		this.shopItemNum = shopItemNum;
	}
	public float getXinshouCoin() {
		return xinshouCoin;
	}
	public void setXinshouCoin(float xinshouCoin) {
		this.xinshouCoin = xinshouCoin;
	}
	public int[] getMai() {
		return mai;
	}
	public void setMai(int[] mai) {
		this.mai = mai;
	}
	public int[] getSong() {
		return song;
	}
	public void setSong(int[] song) {
		this.song = song;
	}
	public int[] getMoney() {
		return money;
	}
	public void setMoney(int[] money) {
		this.money = money;
	}
	public String getMenuPresentText_1() {
		return MenuPresentText_1;
	}
	public void setMenuPresentText_1(String menuPresentText_1) {
		MenuPresentText_1 = menuPresentText_1;
	}
	public String getMenuPresentText_5() {
		return MenuPresentText_5;
	}
	public void setMenuPresentText_5(String menuPresentText_5) {
		MenuPresentText_5 = menuPresentText_5;
	}
	public String getMenuPresentText_6() {
		return MenuPresentText_6;
	}
	public void setMenuPresentText_6(String menuPresentText_6) {
		MenuPresentText_6 = menuPresentText_6;
	}
	public String getPopStarYouhuText1() {
		return popStarYouhuText1;
	}
	public void setPopStarYouhuText1(String popStarYouhuText1) {
		this.popStarYouhuText1 = popStarYouhuText1;
	}
	public String[] getShopCode() {
		return shopCode;
	}
	public void setShopCode(String[] shopCode) {
		this.shopCode = shopCode;
	}
	public String getXinshou() {
		return xinshou;
	}
	public void setXinshou(String xinshou) {
		this.xinshou = xinshou;
	}
	public String getTehui() {
		return tehui;
	}
	public void setTehui(String tehui) {
		this.tehui = tehui;
	}
	public String getRmb10() {
		return rmb10;
	}
	public void setRmb10(String rmb10) {
		this.rmb10 = rmb10;
	}
	public String getRmb20() {
		return rmb20;
	}
	public void setRmb20(String rmb20) {
		this.rmb20 = rmb20;
	}
	public String getRmb30() {
		return rmb30;
	}
	public void setRmb30(String rmb30) {
		this.rmb30 = rmb30;
	}
	public int getAddPayCode() {
		return addPayCode;
	}
	public void setAddPayCode(int addPayCode) {
		this.addPayCode = addPayCode;
	}
	public String getExtdialogStr() {
		return extdialogStr;
	}
	public void setExtdialogStr(String extdialogStr) {
		this.extdialogStr = extdialogStr;
	}
	public String[] getLiBao() {
		return LiBao;
	}
	public void setLiBao(String[] liBao) {
		LiBao = liBao;
	}
	public float[] getLiBaoGL() {
		return LiBaoGL;
	}
	public void setLiBaoGL(float[] liBaoGL) {
		LiBaoGL = liBaoGL;
	}
	/**
	 * Passing null makes the next getInstance build a fresh object.
	 */
	public static void setInstance(XmlConfig instance) {
		XmlConfig.instance = instance;
	}
}
