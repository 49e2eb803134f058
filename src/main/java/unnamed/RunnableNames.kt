package unnamed

/** SessionJoinActivity's name for DispatchRunnable (case 19: the exit dialog). */
typealias ExitDialogRunnable = DispatchRunnable

/** SessionJoinActivity's name for DispatchTask (kinds 21-23: the mic button and remote streams). */
typealias ActivityViewRunnable = DispatchTask
