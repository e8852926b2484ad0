package com.ixdenex.tablet.bean.koubeiorder;

/**
 * 口碑套餐子菜品的加料（加价属性）：与单品加料的字段相同，随订单以 JSON 上传
 */
public class KoubeiPackageItemPropDetail extends KoubeiItemPropInfo {
}
