/*
 * Holds one product as Gson fills it from the server's JSON. Only number has a setter, so the
 * quantity can change while the other fields stay as parsed.
 */
package com.vallelor.dangao.fragment.home;

/**
 * 商品，由服务器返回的JSON经Gson填充
 */
public class ProductItem {

	private String litpic;// 图片地址
	private String proname;// 名称
	/**
	 * Gson uses the default constructor here, so this initializer runs and number stays 1 when the
	 * JSON leaves it out. For example, {"price":100} gives number 1 and price 100.
	 */
	private int number = 1;// 数量
	private int price;// 价格
	private int ydprice;// 节日预定价格
	private String fujiashow;// 附加商品

	public String getLitpic() {
		return litpic;
	}

	public String getProname() {
		return proname;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public int getPrice() {
		return price;
	}

	public int getYdprice() {
		return ydprice;
	}

	public String getFujiashow() {
		return fujiashow;
	}
}
