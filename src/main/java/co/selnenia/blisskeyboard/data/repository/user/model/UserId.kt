package co.selnenia.blisskeyboard.data.repository.user.model
