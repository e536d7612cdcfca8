/*
 * Loads static reference data when the web application starts: first the business dictionary, then
 * the province/city/district tree, then the flat city list, each into a static holder in its
 * loader class. Only the dictionary is reloaded, by a Timer every 24 hours, and that timer is
 * cancelled when the context is destroyed.
 */
package com.evlavik.system.init;

import com.evlavik.exception.ServiceException;
import com.evlavik.system.init.business.AreasLoadInit;
import com.evlavik.system.init.business.CityLoadInit;
import com.evlavik.system.init.business.DictionaryLoadInit;

import java.util.Timer;
import java.util.TimerTask;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Description: 应用初始化：加载系统静态数据
 */
public class InitClass implements ServletContextListener {
	/**
	 * 定时加载业务字典的计时器,应用卸载时取消
	 */
	private Timer timer;

	/**
	 * (non-Javadoc)
	 * 
	 * @see javax.servlet.ServletContextListener#contextDestroyed(javax.servlet.ServletContextEvent)
	 */
	@Override
	public void contextDestroyed(ServletContextEvent event) {
		// The timer stays null if the first dictionary load threw, because the timer is created
		// only after that load succeeds.
		if (timer != null) {
			timer.cancel();
		}
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see javax.servlet.ServletContextListener#contextInitialized(javax.servlet.ServletContextEvent)
	 */
	@Override
	public void contextInitialized(ServletContextEvent event) {
		//加载业务字典
		initTbdictionaryData();
		//加载省市区配置信息
		initAreasList();
		//加载城市配置信息
		initCityList();

	}

	/**
	 * The loader does its work in its constructor, appending to AreasLoadInit.paramList; the
	 * instance itself is discarded.
	 */
	private void initAreasList() {
		System.out.println("加载省市区-------Begin------");
		 new AreasLoadInit();
	}
	/**
	 * The constructor appends every city to CityLoadInit.paramList; this runs once, at startup.
	 */
	private void initCityList() {
		System.out.println("加载市区-------Begin------");
		new CityLoadInit();
	}
	/**
	 * Description: 加载业务字典
	 *
	 */
	private void initTbdictionaryData() {
		try {
			System.out.println("加载业务字典--------Begin------");
			// If this first load throws, the catch below skips timer creation, so no periodic
			// reload is scheduled.
			new DictionaryLoadInit();
			TimerTask task = new TimerTask() {
				public void run() {
					System.out.println("定时加载业务字典--------Begin------");
					try {
						// Each run builds a new map and swaps it in whole through
						// DictionaryLoadInit's static field.
						new DictionaryLoadInit();
					} catch (ServiceException e) {
						e.printStackTrace();
					}
				}
			};

			// With zero initial delay the first run starts at once, right after the direct load;
			// the period 1000*3600*24 is 86,400,000 ms, one day.
			timer = new Timer();
			//间隔24小时
			timer.schedule(task, 0, 1000 * 3600 * 24);
		} catch (Exception e2) {
			System.out.println("加载业务字典失败！");
			e2.printStackTrace();
		}
	}
}
