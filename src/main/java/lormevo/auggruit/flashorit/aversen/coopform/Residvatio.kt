package lormevo.auggruit.flashorit.aversen.coopform

import dimens.DimensionUtil

/**
 * 列表条目数据
 */
data class Residvatio(
    val locationCode: String,

    var name: String,  // 姓名

    val addTime: Long, // 添加时间戳

    val fuid: String,

    var canViewMe: Boolean = true, // 是否同意查看我

    // 随机颜色索引
    val colorIndex: Int = DimensionUtil.random.nextInt(8)
)
