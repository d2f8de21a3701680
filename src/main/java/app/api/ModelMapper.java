/*
 * Declares a single conversion from a Project to a SeasonItem.
 */
package app.api;

import app.model.Project;
import app.model.SeasonItem;

public interface ModelMapper {
    SeasonItem mapSeasonItem(Project project);
}
