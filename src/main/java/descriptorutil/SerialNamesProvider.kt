package descriptorutil

/** A descriptor that can tell the names of all its elements at once. */
interface SerialNamesProvider {
    val serialNames: Set<String>
}
