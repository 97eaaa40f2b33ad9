/*
 * Reads paging parameters from the current HTTP request and wraps a query result into a
 * TableDataInfo response. Call startPage just before the list query and pass that query's result
 * to getDataTable, so that the total matches the paged query.
 */
package com.cydavio.common.core.controller;

import com.cydavio.common.core.page.TableDataInfo;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.math.NumberUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * web层通用数据处理
 */
public class BaseController {

    /**
     * 按请求参数pageNum、pageSize设置下一条查询的分页
     */
    protected void startPage() {
        // This takes the request bound to the current thread, and throws IllegalStateException
        // when no request is bound.
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
        // NumberUtils.toInt yields 0 for a missing or non-numeric value, so for example
        // pageSize=abc turns paging off below.
        int pageNum = NumberUtils.toInt(request.getParameter("pageNum"));
        int pageSize = NumberUtils.toInt(request.getParameter("pageSize"));
        // Paging is set only when both values are positive; otherwise the next query returns all
        // rows.
        if (pageNum > 0 && pageSize > 0) {
            PageHelper.startPage(pageNum, pageSize);
        }
    }

    /**
     * 响应请求分页数据
     */
    protected TableDataInfo getDataTable(List<?> list) {
        TableDataInfo rspData = new TableDataInfo();
        rspData.setCode(200);
        rspData.setMsg("查询成功");
        rspData.setRows(list);
        // PageInfo takes the total from a paged list. For example, 57 matching rows with pageSize
        // 10 give 10 rows and a total of 57; an unpaged list reports its own size.
        rspData.setTotal(new PageInfo<>(list).getTotal());
        return rspData;
    }
}
