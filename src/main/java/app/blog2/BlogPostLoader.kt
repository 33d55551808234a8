package app.blog2

suspend fun BlogPostViewModel.loadBlogPost(slug: String) {
    // The slug is passed as a single-element list with 20 as the second argument. The result
    // replaces the whole state list.
    state.value = productsRepository.fetchRemainingProducts(listOf(slug), 20)
}
