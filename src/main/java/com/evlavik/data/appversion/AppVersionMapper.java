package com.evlavik.data.appversion;

import com.evlavik.model.db.AppVersionModel;

import java.util.List;

/**
 * App versions.
 */
public interface AppVersionMapper {
	/**
	 * Every version row; the caller picks the newest per platform.
	 * @return
	 */
	public List<AppVersionModel> selectLatestVersion();
}
