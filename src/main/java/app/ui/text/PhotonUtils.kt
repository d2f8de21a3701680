package app.ui.text

import androidx.compose.ui.Modifier
import com.ixdetix.tv.R.drawable as PhotonResources

// Resolves a photon resource by name, falling back to photon_info.
fun findPhotonInfo(category: String) : Int {
    // A category like "error-red" looks up the static field "photon_error_red".
    val id = PhotonResources::class.java.fields.find {
        it.name == "photon_${category.replace('-', '_')}"
    }?.getInt(null)
    return id ?: PhotonResources.photon_info
}

/**
 * The modifier lambda runs only when the condition is true.
 */
fun Modifier.thenIf(condition: Boolean, modifier: () -> Modifier): Modifier =
    then(if (condition) modifier() else Modifier)
