/*
 * Serializable course category in a tree built through parent_id, where "0" marks a first-level
 * category, each with an image.
 */
package com.evlavik.model.db;

import java.io.Serializable;

/**
 * 课程分类
 */
public class CourseClassifyModel implements Serializable {
    private static final long serialVersionUID = -3692030070762553288L;

    private String id;//表id
    private String name;//名称
    /**
     * The underscore also fixes the accessor names getParent_id and setParent_id, so the property
     * name is parent_id, not parentId.
     */
    private String parent_id;//上级id，0：一级分类
    private String classifyimg;//分类图片

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getClassifyimg() {
        return classifyimg;
    }

    public void setClassifyimg(String classifyimg) {
        this.classifyimg = classifyimg;
    }
}
