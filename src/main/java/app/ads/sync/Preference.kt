package app.ads.sync

/**
 * Preference entry holding a key and a nullable numeric value.
 */
class Preference(val key: String, val value: Long?) {
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is Preference) {
			return false
		}
		if (!key.equals(other.key)) {
			return false
		}
		return value == other.value
	}

	override fun hashCode(): Int {
		return key.hashCode() * 31 + (value?.hashCode() ?: 0)
	}

	override fun toString(): String {
		return "Preference(key=$key, value=$value)"
	}
}
