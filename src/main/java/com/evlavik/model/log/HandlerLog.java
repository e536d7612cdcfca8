/*
 * Collects facts about one handled request, such as timings, caller, command, request and response
 * packages and outcome, and renders them as an XML-like text block between star banners. The
 * constructor stamps the start time and a default status of "success". Callers fill in the other
 * fields through setters, append detail text to the shared inner buffer, and call
 * generateXmlFormatter once handling is finished.
 */
package com.evlavik.model.log;

import com.evlavik.common.DateUtil;

public class HandlerLog {
	//开始时间
    private String startTime;
    //结束时间
    private String endTime;
    //状态
    private String status;
    //错误信息
    private String errorMsg;
    /**
     * Accumulates free detail text over the request's life. It is final and never reset, so every
     * setInner call and every append through getInner adds to the same buffer, and all of it ends
     * up in the inner element.
     */
    private final StringBuffer inner = new StringBuffer();
    private String userName;
    //请求名称
    private String command;
    //请求IP
    private String reqIp;
    //唯一ID
    private String UUID;
    private String reqUrl;
    private String reqPkg;
    private String respPkg;
    /**
     * A primitive, so it reads 0 until setTimeUsed is called, whereas the String fields read null;
     * dbTimeUsed is kept as text instead.
     */
    private long timeUsed;
    private String dbTimeUsed;
    private String version;
    
    
    public String getDbTimeUsed() {
		return dbTimeUsed;
	}

	public void setDbTimeUsed(String dbTimeUsed) {
		this.dbTimeUsed = dbTimeUsed;
	}

	/**
	 * The start time is taken here, so the object should be created when handling begins. Status
	 * stays "success" unless setStatus overwrites it.
	 */
	public HandlerLog() {
        startTime = DateUtil.getNowPlusTime();
        status = "success";
    }

    /**
     * Builds the log text from the getters in a fixed element order. Fields that were never set
     * print as the word null, because StringBuffer appends a null reference that way, and timeUsed
     * prints as 0.
     */
    public String generateXmlFormatter() {
    	StringBuffer buffer =new StringBuffer() ;
    	buffer.append("******************************************begin*********************************************\r\n");
    	buffer.append("<?xml version=\"1.0\" encoding=\"utf-8\" ?>")
		 .append("<loginfo>")
         .append("<startTime>").append(getStartTime()).append("</startTime>")
         .append("<reqUrl>").append(getReqUrl()).append("</reqUrl>")
         .append("<command>").append(getCommand()).append("</command>")
		 .append("<UUID>").append(getUUID()).append("</UUID>")
	  	 .append("<userName>").append(getUserName()).append("</userName>")
		 .append("<requestIp>").append(getReqIp()).append("</requestIp>")
		 .append("<requestPkg>").append(getReqPkg()).append("</requestPkg>")
		 .append("<version>").append(getVersion()).append("</version>")
		 .append("<inner>").append(getInner().toString()).append("</inner>")
		 .append("<dbTimeUsed>").append(getDbTimeUsed()).append("</dbTimeUsed>")
		 .append("<endTime>").append(getEndTime()).append("</endTime>")
		 .append("<timeUsed>").append(getTimeUsed()).append("</timeUsed>")
		 .append("<status>").append(getStatus()).append("</status>")
		 .append("<errorMsg>").append(getErrorMsg()).append("</errorMsg>")
		 .append("<respPkg>").append(getRespPkg()).append("</respPkg>")
		 .append("</loginfo>\r\n")
		 .append("*******************************************end**********************************************\r\n\r\n");
		// The replace runs over the whole text, field values included, and puts a line break
		// between every pair of adjacent tags: "<a>x</a><b>y</b>" becomes "<a>x</a>\r\n<b>y</b>".
		// The banner lines already end in \r\n.
		return buffer.toString().replace("><", ">\r\n<");
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }
    
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getRespPkg() {
        return respPkg;
    }

    public void setRespPkg(String respPkg) {
        this.respPkg = respPkg;
    }

    public long getTimeUsed() {
        return timeUsed;
    }

    public void setTimeUsed(long timeUsed) {
        this.timeUsed = timeUsed;
    }

    public String getReqUrl() {
        return reqUrl;
    }

    public void setReqUrl(String reqUrl) {
        this.reqUrl = reqUrl;
    }

    public String getReqPkg() {
        return reqPkg;
    }

    public void setReqPkg(String reqPkg) {
        this.reqPkg = reqPkg;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Returns the live buffer, not a copy, so anything appended through it appears in later
     * output.
     */
    public StringBuffer getInner() {
        return inner;
    }

    /**
     * Despite its name this appends: setInner("a") followed by setInner("b") leaves "ab", and no
     * method clears earlier text.
     */
    public void setInner(String inner) {
        this.inner.append(inner);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getReqIp() {
        return reqIp;
    }

    public void setReqIp(String reqIp) {
        this.reqIp = reqIp;
    }
}
