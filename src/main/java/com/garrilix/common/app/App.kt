package com.garrilix.common.app

/** App-wide state shared between screens. */
val appViewModel: AppViewModel by lazy { AppViewModel() }

/** App-wide one-shot events shared between screens. */
val eventViewModel: EventViewModel by lazy { EventViewModel() }
