package com.cydavio.engine.form.api;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.engine.form.domain.FormFactorRef;

import java.util.List;

/**
 * 因子配置引用Service接口
 */
public interface IFormFactorRefService {
    /**
     * 查询因子配置引用
     * 
     * @param id 因子配置引用ID
     * @return 因子配置引用
     */
    public FormFactorRef selectFormFactorRefById(Long id);

    /**
     * 查询因子配置引用列表
     * 
     * @param formFactorRef 因子配置引用
     * @return 因子配置引用集合
     */
    public List<FormFactorRef> selectFormFactorRefList(FormFactorRef formFactorRef);

    /**
     * 新增因子配置引用
     * 
     * @param formFactorRef 因子配置引用
     * @return 结果
     */
    public int insertFormFactorRef(FormFactorRef formFactorRef);

    /**
     * 修改因子配置引用
     * 
     * @param formFactorRef 因子配置引用
     * @return 结果
     */
    public int updateFormFactorRef(FormFactorRef formFactorRef);

    /**
     * 批量删除因子配置引用
     * 
     * @param ids 需要删除的因子配置引用ID
     * @return 结果
     */
    public int deleteFormFactorRefByIds(Long[] ids);

    /**
     * 删除因子配置引用信息
     * 
     * @param id 因子配置引用ID
     * @return 结果
     */
    public int deleteFormFactorRefById(Long id);


    /**
     * Unlike the FormFactorRef methods above, this takes and returns loose JSON rather than
     * entities. The expected keys are therefore fixed by the implementation, not by this
     * signature.
     */
    JSONObject getFactorRel(JSONObject paramObj);
}
