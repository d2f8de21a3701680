package app.strings

import com.ixdetix.tv.R

/** The bundled font resources, one per weight. */
object MontserratResource {
    val FONT_MONTSERRAT_LIGHT = R.font.montserrat_light
    val FONT_MONTSERRAT_BOLD = R.font.montserrat_bold
    val FONT_MONTSERRAT_EXTRABOLD = R.font.montserrat_extrabold
}
