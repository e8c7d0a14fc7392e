package com.dorrafen.dialog;

/**
 * 完成对话框中选项的监听
 *
 */
public interface FinishChoiceListener {
	/**
	 * 
	 * @param choice
	 *            选择时，0：立刻 1：永不 2：下次
	 */
	void onChoice(int choice);
}
