/*
 * Draws a list of option rows whose selector state lives in DataStoreManager. Each selector
 * observes its key's stored string as Compose state, so it redraws whenever the store changes. A
 * click launches a write, and the store's flow then carries the new value back to mark the radio
 * button. Actions run their own callback directly.
 */
package dynamicoptionsui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Button
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import datastore.DataStoreManager
import dynamicoptions.DynamicOptions.DynamicOption
import kotlinx.coroutines.launch

/** Lists [options]: each selector shows its choices with the saved one marked and saves the one clicked. */
@Composable
fun DynamicOptionsCompose(
    options: List<DynamicOption>,
    dataStoreManager: DataStoreManager,
    contentPadding: PaddingValues,
) {
    // This scope is cancelled when the composable leaves the composition, which also cancels any
    // write it still has running.
    val scope = rememberCoroutineScope()
    LazyColumn(contentPadding = contentPadding) {
        items(options) { option ->
            when (option) {
                is DynamicOption.Selector -> {
                    // This is null before the first emission, so no choice is marked until the
                    // store answers. With nothing saved and a defaultValue of "staging", the item
                    // whose map key is "staging" is marked.
                    val saved by dataStoreManager.observeString(option.state).collectAsState(null)
                    Text(text = option.title)
                    // Map keys are the stored values and map values are the labels. Rows follow
                    // the map's own iteration order.
                    option.clickItems.forEach { (value, label) ->
                        Row(
                            modifier = Modifier.selectable(
                                selected = value == saved,
                                onClick = { scope.launch { dataStoreManager.writeString(option.state, value) } },
                            ),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // onClick is null because the Row's selectable handles the click, so
                            // the whole row writes the value.
                            RadioButton(selected = value == saved, onClick = null)
                            Text(text = label)
                        }
                    }
                }
                is DynamicOption.Action -> Button(onClick = option.onClick) { Text(text = option.title) }
            }
        }
    }
}
