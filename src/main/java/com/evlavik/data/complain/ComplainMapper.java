/*
 * Adds no methods to BaseMapper; its element type is a type parameter.
 */
package com.evlavik.data.complain;

import com.evlavik.data.base.BaseMapper;

public interface ComplainMapper<ComplainModel> extends BaseMapper<ComplainModel> 
 {

}
