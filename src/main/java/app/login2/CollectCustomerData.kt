package app.login2

internal class CollectCustomerData(private val viewModel: EmailLoginViewModel) {
    suspend fun run() {
        val flow = io.channel.com.bumptech.glide.e_2
            .z(viewModel.customerRepository.fetchAllAddresses())
        // Plain collect handles every address emission, using LoginCollector in mode 1.
        flow.collect(LoginCollector(viewModel, 1))
    }
}
