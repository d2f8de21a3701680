package app.graphql.adapters2

import app.graphql3.ProjectQuery

object ShowVariablesAdapter {
   /**
    * All six variables are written on every call, in this fixed order. No value is skipped or
    * checked for null here.
    */
   fun writeVariables(
         writer: rg.g_2,
         value: ProjectQuery,
         customScalarAdapters: ng.y_2,
         withDefaultValues: Boolean,
   ) {
      // slug goes through a different adapter from the five include flags below.
      writer.u1("slug")
      ng.b_2.a.b(writer, customScalarAdapters, value.slug)
      writer.u1("includeViewMetrics")
      ng.b_2.f.b(writer, customScalarAdapters, value.includeViewMetrics)
      writer.u1("includeVmapUrl")
      ng.b_2.f.b(writer, customScalarAdapters, value.includeVmapUrl)
      writer.u1("includePrerelease")
      ng.b_2.f.b(writer, customScalarAdapters, value.includePrerelease)
      writer.u1("includeStories")
      ng.b_2.f.b(writer, customScalarAdapters, value.includeStories)
      writer.u1("includePresale")
      ng.b_2.f.b(writer, customScalarAdapters, value.includePresale)
   }
}
