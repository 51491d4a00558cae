package com.ralverel.app.provider;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
