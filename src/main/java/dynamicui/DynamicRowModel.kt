/*
 * Pairs row data with its UI type and an optional custom scaffold row.
 */
package dynamicui

import app.discovery.rows.DynamicRowData
import lannoren.LannoRenScaffoldRow

data class DynamicRowModel(
  val uiType: RowUiType,
  val rowData: DynamicRowData,
  val customRowUi: LannoRenScaffoldRow? = null,
)
