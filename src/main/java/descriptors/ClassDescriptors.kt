@file:JvmName("ClassDescriptors")

package descriptors

import kinds.SerialKind

/**
 * Builds a class descriptor named [serialName] of [kind]: [builder] adds the elements and
 * annotations, [typeParameters] are the descriptors of the class's type arguments.
 */
fun buildClassDescriptor(
    serialName: String,
    kind: SerialKind,
    typeParameters: Array<SerialDescriptor>,
    builder: (ClassDescriptorBuilder) -> Unit
): SerialDescriptor {
    require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
    val classBuilder = ClassDescriptorBuilder(serialName)
    builder(classBuilder)
    return GeneratedClassDescriptor(serialName, kind, classBuilder.elementNames.size, typeParameters.toList(), classBuilder)
}
