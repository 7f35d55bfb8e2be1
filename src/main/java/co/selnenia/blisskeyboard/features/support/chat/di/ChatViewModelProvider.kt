package co.selnenia.blisskeyboard.features.support.chat.di

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import unnamed.ChatViewModel
import unnamed.ChatViewModelFactory

/** The support chat's view model, kept by the calling screen's view-model store. */
@Composable
fun getViewModel(): ChatViewModel = viewModel(factory = ChatViewModelFactory())
