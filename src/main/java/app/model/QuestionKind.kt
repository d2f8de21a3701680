package app.model

/** How a guild question is asked, by the questionType value of the CMS. */
enum class QuestionKind(val value: String?) {
    Modal("modal"),
    ModalMultiSelect("modal-multi-select"),
    Sidebar("sidebar"),
    SidebarWithSkip("sidebar-with-skip"),
    Unknown(null),
}
