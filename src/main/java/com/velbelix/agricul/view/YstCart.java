/*
 * Serializable shopping-cart group holding group-level values as strings, a checked flag and a
 * list of CartGood items. CartGood holds per-item strings and parses quantities and prices on
 * demand, each helper with its own fallback. CartGood is a non-static inner class, so it can only
 * be created through an enclosing YstCart and is serialized together with a reference to that
 * YstCart.
 */
package com.velbelix.agricul.view;

import java.io.Serializable;
import java.util.List;

public class YstCart implements Serializable
{

	private String factoryId;

	private String minBuy;

	private String sumNumber;

	private String templateDescription;

	private String templateId;

	private String templateIOQ;

	private String templateMOQ;
	
	
	private String total;
	
	private String unit;
	

	/**
	 * Null until set. The getter returns the same list object that was set.
	 */
	private List<CartGood> cartGoodsList;

	private boolean	isCheck; 
	
	public String getFactoryId()
	{
		return factoryId;
	}

	public void setFactoryId(String factoryId)
	{
		this.factoryId = factoryId;
	}

	public String getMinBuy()
	{
		return minBuy;
	}

	public void setMinBuy(String minBuy)
	{
		this.minBuy = minBuy;
	}

	public String getSumNumber()
	{
		return sumNumber;
	}

	public void setSumNumber(String sumNumber)
	{
		this.sumNumber = sumNumber;
	}

	public String getTemplateDescription()
	{
		return templateDescription;
	}

	public void setTemplateDescription(String templateDescription)
	{
		this.templateDescription = templateDescription;
	}

	public String getTemplateId()
	{
		return templateId;
	}

	public void setTemplateId(String templateId)
	{
		this.templateId = templateId;
	}

	public String getTemplateIoq()
	{
		return templateIOQ;
	}

	public void setTemplateIoq(String templateIOQ)
	{
		this.templateIOQ = templateIOQ;
	}

	public String getTemplateMoq()
	{
		return templateMOQ;
	}

	public void setTemplateMoq(String templateMOQ)
	{
		this.templateMOQ = templateMOQ;
	}

	public List<CartGood> getCartGoodsList()
	{
		return cartGoodsList;
	}

	public void setCartGoodsList(List<CartGood> cartGoodsList)
	{
		this.cartGoodsList = cartGoodsList;
	}

	
	
	public boolean isCheck()
	{
		return isCheck;
	}

	public void setCheck(boolean isCheck)
	{
		this.isCheck = isCheck;
	}

	

	public String getUnit()
	{
		return unit;
	}

	public void setUnit(String unit)
	{
		this.unit = unit;
	}

	
	
	public String getTotal()
	{
		return total;
	}

	public void setTotal(String total)
	{
		this.total = total;
	}

	/**
	 * Each item keeps all values as strings. The AsInt and AsDouble helpers turn them into numbers
	 * when needed.
	 */
	public class CartGood implements Serializable
	{
		private String	cartId;

		private String	goodsId;

		private String	goodsSpecificationId;

		private String	goodsTitle;

		private String	ioq;

		private String	moq;

		private String	number;

		private String	price;

		private String	unitValue;

		private String	url;

		private boolean	isCheck;

		public String getCartId()
		{
			return cartId;
		}

		public void setCartId(String cartId)
		{
			this.cartId = cartId;
		}

		public String getGoodsId()
		{
			return goodsId;
		}

		public void setGoodsId(String goodsId)
		{
			this.goodsId = goodsId;
		}

		public String getGoodsTitle()
		{
			return goodsTitle;
		}

		public void setGoodsTitle(String goodsTitle)
		{
			this.goodsTitle = goodsTitle;
		}

		public String getGoodsSpecificationId()
		{
			return goodsSpecificationId;
		}

		public void setGoodsSpecificationId(String goodsSpecificationId)
		{
			this.goodsSpecificationId = goodsSpecificationId;
		}

		public String getPrice()
		{
			return price;
		}

		public void setPrice(String price)
		{
			this.price = price;
		}

		public String getUrl()
		{
			return url;
		}

		public void setUrl(String url)
		{
			this.url = url;
		}

		public String getNumber()
		{
			return number;
		}

		public void setNumber(String number)
		{
			this.number = number;
		}

		public String getMoq()
		{
			return moq;
		}

		/**
		 * Returns 1 when moq is null or not an integer; for example "12" gives 12 and "abc" gives
		 * 1. The stored string is left unchanged.
		 */
		public int getMoqAsInt()
		{
			int m = 1;
			try
			{
				m = Integer.parseInt(moq);
			}
			catch (Exception ex)
			{
			}

			return m;
		}

		public void setMoq(String moq)
		{
			this.moq = moq;
		}

		public String getIoq()
		{
			return ioq;
		}

		/**
		 * Same rule as getMoqAsInt applied to ioq: a fallback of 1, with the string untouched.
		 */
		public int getIoqAsInt()
		{
			int m = 1;
			try
			{
				m = Integer.parseInt(ioq);
			}
			catch (Exception ex)
			{
			}

			return m;
		}

		public void setIoq(String ioq)
		{
			this.ioq = ioq;
		}

		public boolean isCheck()
		{
			return isCheck;
		}

		public void setCheck(boolean isCheck)
		{
			this.isCheck = isCheck;
		}

		public String getUnitValue()
		{
			return unitValue;
		}
		
		/**
		 * Has no fallback: a null value throws NullPointerException and non-numeric text throws
		 * NumberFormatException.
		 */
		public double getUnitValueAsDouble()
		{
			return Double.parseDouble(unitValue);
		}

		public void setUnitValue(String unitValue)
		{
			this.unitValue = unitValue;
		}
		
		/**
		 * Falls back to 1 and also rewrites number to "1", so later reads agree. For example ""
		 * returns 1 and leaves number as "1".
		 */
		public int getNumberAsInt()
		{
			int m = 1;
			try
			{
				m = Integer.parseInt(number);
			}
			catch (Exception ex)
			{
				this.setNumber("1");
			}

			return m;
		}

		/**
		 * Falls back to 0.0 and rewrites price to "0"; for example "12.5" gives 12.5, while null
		 * gives 0.0 and stores "0".
		 */
		public double getPriceAsDouble(){
			double d = 0.0;
			try
			{
				d = Double.parseDouble(price);
			}
			catch (Exception ex)
			{
				this.setPrice("0");
			}
			return d;
		}
	}
}
