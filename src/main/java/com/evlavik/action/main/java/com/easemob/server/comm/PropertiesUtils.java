package com.evlavik.action.main.java.com.easemob.server.comm;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 获取配置文件
 */
public class PropertiesUtils {


    /** 
     * 获取RestAPIConfig.properties配置文件
     * @return Properties
     */
    public static Properties getProperties(){
        Properties properties = new Properties();
        // Only IOException is caught. In that case the error is printed and the Properties
        // returned may be empty. The stream is closed either way.
        try (InputStream in = PropertiesUtils.class.getClassLoader().getResourceAsStream("RestAPIConfig.properties")) {
            properties.load(in);
        }  catch (IOException e) {
            e.printStackTrace();
        }
        return properties;
    }

    
}
