package unnamed

import com.bytedance.ies.xbridge.u3695

class EmptyParams: BaseModel() {

	companion object Factory {
		@JvmStatic
		fun fromParams(params: u3695): EmptyParams = EmptyParams()

	}

	override fun getKeys(): List<String> = listOf()

}
