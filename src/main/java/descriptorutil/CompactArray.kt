package descriptorutil

import descriptors.SerialDescriptor

private val EMPTY_DESCRIPTOR_ARRAY: Array<SerialDescriptor> = arrayOf()

/** The list as an array; null and empty lists share one empty array. */
fun List<SerialDescriptor>?.compactArray(): Array<SerialDescriptor> =
    if (isNullOrEmpty()) EMPTY_DESCRIPTOR_ARRAY else toTypedArray()
