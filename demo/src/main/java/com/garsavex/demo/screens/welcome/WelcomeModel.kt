package com.garsavex.demo.screens.welcome

import com.garsavex.demo.base.GarsavexFlowModel
import com.garsavex.demo.data.dataSources.sessionToken.SessionTokenDataSource
import javax.inject.Inject

/**
 * Adds nothing to GarsavexFlowModel; it exists so Hilt can construct-inject it with the session
 * token source.
 */
class WelcomeModel @Inject constructor(
    sessionTokenDataSource: SessionTokenDataSource
) : GarsavexFlowModel(
    sessionTokenDataSource
)
