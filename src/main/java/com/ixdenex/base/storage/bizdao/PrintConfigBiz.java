package com.ixdenex.base.storage.bizdao;

import calsavel.bean.BoxPrintConfig;

import java.util.List;
import java.util.Map;

/**
 * Split-print configuration rows link goods or categories to printers and KDS devices.
 */
public interface PrintConfigBiz {
	/**
	 * 查询所有的分打配置信息
	 * 
	 * @return
	 */
	public List<BoxPrintConfig> findAllBoxPrintConfigs();

	/**
	 * 保存分打配置信息
	 * 
	 * @param alertSettings
	 * @return
	 */
	public boolean saveBoxPrintConfigList(List<BoxPrintConfig> alertSettings);

	/**
	 * 删除已有的分单设置
	 * 
	 * @return
	 */
	public boolean deleteAllBoxPrintConfig();

	/**
	 * 按照商品删除
	 * 
	 * @return
	 */
	public boolean deleteAllBoxPrintConfig(List<BoxPrintConfig> goodsIds);

	/**
	 * 按照打印机删除
	 * 
	 * @return
	 */
	public boolean deleteAllBoxPrintConfig(String printName);

	/**
	 * 根据id 删除数据
	 * 
	 * @return
	 */
	public boolean deleteBoxPrintConfig(String id);

	/**
	 * 根据cataid 查询商品信息
	 * 
	 * @return
	 */
	public List<BoxPrintConfig> findAllBoxPrintSortId(String cataId);

	/**
	 * 
	 * @param ids
	 * @return
	 */
	public List<BoxPrintConfig> findAllBoxPrintWareIdV2(String ids);

	/**
	 * 
	 * @param ids
	 * @return
	 */
	public List<BoxPrintConfig> findAllBoxPrintWareId(String ids);

	/**
	 * 查询分打配置信息
	 * 
	 * @param goodsId
	 * @return
	 */
	public List<BoxPrintConfig> findAllBoxPrintByGoodsId(String goodsId);

	/**
	 * The isMorePrint flag is passed as a string.
	 */
	public List<BoxPrintConfig> findAllBoxPrintWareIdByIsMorePrint(String isMorePrint);

	/**
	 * Points one goods id at the given printer name.
	 */
	public boolean updateBoxPrintConfig(String printerName, String goodsId);

    /**
     * The ids argument is one string, not a list; the map groups the results under string keys.
     */
    Map<String, List<Object>> findGoodsPrinterByGoodsId(String ids);
    
    /**
     * Same as findGoodsPrinterByGoodsId, but matches through the goods category.
     */
    Map<String, List<Object>> findCategoryPrinterByGoodsId(String ids);

    /**
     * Reports whether the goods have no goods-level printer match.
     */
    boolean findNotGoodsPrinterByGoodsId(String ids);



	/**
	 * 查询该商品是否匹配分类打印 传入要被删除的打印机id
	 * 
	 * @param ids
	 * @return
	 */
	public boolean findCategoryNotPrinterByGoodsId(String ids);

	/**
	 * 根据打印机Ids 查询商品id
	 * 
	 * @param printerIds
	 * @return
	 */
	public List<String> findGoodsIdByPrinterNames(String printerIds);

	/**
	 * 查询第一个商品打印配置信息
	 * 
	 * @return
	 */
	public BoxPrintConfig findFirstBoxPrintConfigk();


	/**
	 * 
	 * 根据打印机名称和商品id查询第一条配置
	 * 
	 * @param printName
	 * @param goodsId
	 * @param kdsIp
	 * @return
	 */
	public BoxPrintConfig findFirstBoxPrintConfigByPrintNameAndGoodsId(String printName, String goodsId, String kdsIp);


	/**
	 * 
	 * 根据打印机名称查询商品id
	 * 
	 * @return
	 */
	public List<Integer> findAllBoxPrintWareIdByPrintName(String printName);

	/**
	 * 删除旧的打印配置数据
	 * 
	 * @return
	 */
	public boolean deleteAllOldBoxPrintWareIdByPrintName();

	/**
	 * 保存KDS设备的分单打印配置
	 * 
	 * @return
	 */
	public boolean saveConfigWithKDS(String kdsDeviceId, List<BoxPrintConfig> configs);

}
