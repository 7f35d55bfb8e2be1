package boards

import app.boardinfo2.BoardInfoUiModelMapper

/**
 * The boards mapper MainFragment is injected with, under the name the fragment declares it by;
 * app/di2/AppInjector builds it as BoardInfoUiModelMapper(NumberFormatter()).
 */
typealias BoardsManager = BoardInfoUiModelMapper
